package com.belbenia.rrmmp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belbenia.common.bean.DynamBean;
import com.belbenia.rrmmp.activity.CommentdetailsActivity;
import com.belbenia.rrmmp.main.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture grid of one post in a feed. The grid takes the taps on its cells, so a tap on a
 * picture opens the post's details, like a tap on the rest of the row.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

    Context context;
    List<String> list = new ArrayList<>();
    /**
     * The post the pictures belong to, set with addAoo.
     */
    DynamBean dynamBean;

    public ImageAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.image_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Glide.with(context)
                .load(list.get(position))
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.booth).error(R.mipmap.booth))
                .into(holder.image_item);
        holder.image_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //动态详情
                Intent intent = new Intent(context, CommentdetailsActivity.class);
                intent.putExtra("dyname", dynamBean);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Does not notify; the caller refreshes.
     */
    public void addStringListAll(List<String> images) {
        list.addAll(images);
    }

    public void addAoo(DynamBean dynamBean) {
        this.dynamBean = dynamBean;
    }

    public void clear() {
        list.clear();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image_item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image_item = itemView.findViewById(R.id.image_item);
        }
    }
}
