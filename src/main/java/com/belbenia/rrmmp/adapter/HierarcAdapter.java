/*
 * Builds the level table as RecyclerView rows from a list the adapter owns; callers append with
 * addAll and then refresh, and each bind loads the badge through Glide and writes the level and
 * required experience as text.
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

import com.belbenia.common.bean.GradeBean;
import com.belbenia.rrmmp.main.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The level explanation: each level's badge, its number and the experience it needs.
 */
public class HierarcAdapter extends RecyclerView.Adapter<HierarcAdapter.ViewHolder> {

    Context context;
    /**
     * Starts empty, so no rows appear until addAll is followed by a refresh.
     */
    List<GradeBean> list = new ArrayList<>();

    public HierarcAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.hierarc_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GradeBean bean = list.get(position);
        // Glide ties the load to the context's lifecycle, and loading into a reused ImageView
        // cancels the request started for its previous row, so a recycled row does not end up
        // showing another level's badge.
        Glide.with(context).load(bean.getImage()).into(holder.hierarc_image);
        // Grade 3 reads "LV3" and experience 500 reads "所需经验 500"; both values are joined as they
        // come, with no formatting.
        holder.hierarc_grade.setText("LV" + bean.getGrade());
        holder.hierarc_experience.setText("所需经验 " + bean.getExperience());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Does not notify; the caller refreshes.
     */
    public void addAll(List<GradeBean> data) {
        list.addAll(data);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView hierarc_image;
        TextView hierarc_grade;
        TextView hierarc_experience;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            hierarc_image = itemView.findViewById(R.id.hierarc_image);
            hierarc_grade = itemView.findViewById(R.id.hierarc_grade);
            hierarc_experience = itemView.findViewById(R.id.hierarc_experience);
        }
    }
}
