/*
 * Shows daily sign-in rewards as task_item rows. Each row has a day label built from the task id,
 * the coin reward, a picture, and an "already" marker for days flagged as done. addAll replaces
 * the list without notifying the RecyclerView.
 */
package com.belbenia.rrmmp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belbenia.common.bean.TaskBean;
import com.belbenia.rrmmp.main.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.ViewHolder> {

    List<TaskBean> list = new ArrayList<>();
    Context context;
    public TaskAdapter(Context context) {
        this.context=context;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.task_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final int position =i;
        // Id 3 produces "第3天", and a signcoin of 20 on the next line shows as "+20".
        viewHolder.day_item.setText("第"+list.get(position).getId()+"天");
        viewHolder.taskmoeny_item.setText("+"+list.get(position).getSigncoin());
        viewHolder.packet_image.setImageURI(list.get(position).getPicture());
        // Flag "1" shows the marker. Any other value restores the visibility the layout gave it,
        // so a recycled row from a flagged day stops showing it. getFlag must not be null here.
        if (list.get(position).getFlag().equals("1")) {
            viewHolder.already.setVisibility(View.VISIBLE);
        } else {
            viewHolder.already.setVisibility(viewHolder.alreadyDefaultVisibility);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addAll(List<TaskBean> signcoin) {
        if (!list.isEmpty()){
            list.clear();
        }
        list.addAll(signcoin);

    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView day_item;
        TextView taskmoeny_item;
        SimpleDraweeView packet_image;
        TextView already;
        /**
         * Captured once from the freshly inflated layout, before any binding changes it, so it
         * holds the layout's default.
         */
        int alreadyDefaultVisibility;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            day_item = itemView.findViewById(R.id.day_item);
            taskmoeny_item = itemView.findViewById(R.id.taskmoeny_item);
            packet_image = itemView.findViewById(R.id.packet_image);
            already = itemView.findViewById(R.id.already);
            alreadyDefaultVisibility = already.getVisibility();
        }
    }
}
