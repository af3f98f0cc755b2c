/*
 * Keeps picture addresses in a list that addStringListAll fills and clear empties. Each address is
 * bound to a center-cropped image, with a placeholder shown while loading and on error. Taps go to
 * open, which starts MagnifyActivity with the whole list and the tapped index.
 */
package com.belbenia.rrmmp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belbenia.rrmmp.activity.MagnifyActivity;
import com.belbenia.rrmmp.main.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a post on its details page. A tap opens them enlarged at the tapped one;
 * ImageAdapter, a feed's grid, opens the post instead.
 */
public class DetailsAdapter extends RecyclerView.Adapter<DetailsAdapter.ViewHolder> {

    Context context;
    ArrayList<String> list = new ArrayList<>();

    public DetailsAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.image_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The same placeholder covers loading and failed loads, so a bad address leaves the
        // placeholder in place.
        Glide.with(context)
                .load(list.get(position))
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.booth).error(R.mipmap.booth))
                .into(holder.image_item);
        holder.image_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the position captured at bind time; it matches the list as long as the
                // adapter is refreshed after each change.
                open(position);
            }
        });
    }

    /**
     * What a tap on the picture at position does.
     */
    void open(int position) {
        //查看大图
        Intent intent = new Intent(context, MagnifyActivity.class);
        // Tapping the third picture sends listpostion 2 together with all the addresses, so the
        // viewer can start on that picture and page through the rest.
        intent.putExtra("listpostion", position);
        // A copy of the list is passed, so a clear or addition made afterwards does not touch it.
        intent.putExtra("listimage", new ArrayList<>(list));
        context.startActivity(intent);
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
