/*
 * Shows exactly one row, an image whose background depends on the string passed to setCount: "1"
 * selects thebossa, any other non-null value selects ma, and null leaves the layout's own
 * background. setCount stores the value and calls notifyDataSetChanged, so the single row is
 * rebound right away.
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

public class FofurAdapter extends RecyclerView.Adapter<FofurAdapter.ViewHolder> {
    private String s1;

    public FofurAdapter(Context context) {
        this.context = context;
    }

    Context context;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fofour_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Before the first setCount the field is null, and binding changes nothing.
        if (s1 != null) {
            if (s1.equals("1")) {
                holder.fofur_image.setBackgroundResource(R.mipmap.thebossa);
            } else {
                holder.fofur_image.setBackgroundResource(R.mipmap.ma);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed, so the row exists even before setCount is called.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView fofur_image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            fofur_image = itemView.findViewById(R.id.fofur_image);
        }
    }

    public void setCount(String s) {
        this.s1 = s;
        notifyDataSetChanged();
    }
}
