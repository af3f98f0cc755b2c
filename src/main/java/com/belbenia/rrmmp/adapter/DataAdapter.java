/*
 * Holds gift records in an internal list that grows through addAll. Each record is bound to a row
 * that shows the gift picture loaded with Glide, its name and an x-prefixed count. There is no
 * clear, so loading again appends to what is already shown.
 */
package com.belbenia.rrmmp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belbenia.common.bean.DataBean;
import com.belbenia.rrmmp.main.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The gifts a user has received, on the profile's data tab: picture, name and count.
 */
public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {

    Context context;
    /**
     * Starts empty, so getItemCount returns 0 before the first addAll.
     */
    List<DataBean> list = new ArrayList<>();

    public DataAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.data_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DataBean bean = list.get(position);
        Glide.with(context).load(bean.getPicture()).into(holder.data_image);
        holder.data_name.setText(bean.getGiftname());
        // For a count of 3, the row reads x3.
        holder.data_num.setText("x" + bean.getNum());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Does not notify; the caller refreshes.
     */
    public void addAll(List<DataBean> data) {
        // Appends rather than replaces, so calling it twice with the same data shows each gift
        // twice.
        list.addAll(data);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView data_image;
        TextView data_name;
        TextView data_num;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            data_image = itemView.findViewById(R.id.data_image);
            data_name = itemView.findViewById(R.id.data_name);
            data_num = itemView.findViewById(R.id.data_num);
        }
    }
}
