/*
 * Builds the bag list as RecyclerView rows from a list the adapter owns; addAll appends without
 * notifying, and each bind loads the item picture through Glide and writes its name and count.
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

import com.belbenia.common.bean.BaoBean;
import com.belbenia.rrmmp.main.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The items in the user's bag: picture, name and how many are left.
 */
public class MyBagAdapter extends RecyclerView.Adapter<MyBagAdapter.ViewHolder> {

    Context context;
    /**
     * Row positions match this list; it starts empty and only grows, as no method here removes
     * items.
     */
    List<BaoBean> list = new ArrayList<>();

    public MyBagAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mybag_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BaoBean bean = list.get(position);
        // Loading into a recycled ImageView replaces the request from its earlier row, so an old
        // picture does not arrive late in a reused row.
        Glide.with(context).load(bean.getPic()).into(holder.bag_image);
        holder.bag_name.setText(bean.getGoodname());
        // A count of 3 reads "x3"; the value is joined as-is, with no number formatting.
        holder.bag_num.setText("x" + bean.getNum());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Does not notify; the caller refreshes.
     */
    public void addAll(List<BaoBean> data) {
        list.addAll(data);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView bag_image;
        TextView bag_name;
        TextView bag_num;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // These lookups run once per created holder, not once per bind, so binding a row is
            // only field access.
            bag_image = itemView.findViewById(R.id.bag_image);
            bag_name = itemView.findViewById(R.id.bag_name);
            bag_num = itemView.findViewById(R.id.bag_num);
        }
    }
}
