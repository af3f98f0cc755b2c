/*
 * Shows a single fixed row whose image depends on the count string passed to setCount, and
 * setCount redraws the row. A count of "1" shows thebossa and any other non-null value shows ma.
 * While count is still null, the layout's own background stays.
 */
package com.belbenia.rrmmp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belbenia.rrmmp.main.R;

public class EstablishAdapter extends RecyclerView.Adapter<EstablishAdapter.ViewHolder> {

    private String count;
    Context context;
    public EstablishAdapter(Context context){
        this.context=context;
    }

    @NonNull
    @Override
    public EstablishAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.establist_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EstablishAdapter.ViewHolder holder, int position) {
        // A null count skips both branches, so the image keeps whatever background it had.
        if (count!=null){
            if (count.equals("1")){
                holder.esatblist_image.setBackgroundResource(R.mipmap.thebossa);
            }else {
                holder.esatblist_image.setBackgroundResource(R.mipmap.ma);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever the count value is.
        return 1;
    }

    public void setCount(String count) {
        this.count = count;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView esatblist_image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            esatblist_image=itemView.findViewById(R.id.esatblist_image);
        }
    }
}
