/*
 * Shows system messages as sysitem rows with the message text, the creation time and an optional
 * picture. addAll appends rather than replaces, so paged loads accumulate and a refresh must call
 * clear first. Neither method notifies the RecyclerView.
 */
package com.belbenia.rrmmp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belbenia.common.bean.SysItemList;
import com.belbenia.rrmmp.main.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class SysItemAdapter extends RecyclerView.Adapter<SysItemAdapter.ViewHolder> {

    List<SysItemList> list = new ArrayList<>();
    Context context;
    public SysItemAdapter(Context context) {
        this.context=context;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.sysitem, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final int position =i;
        viewHolder.cond_item.setText(list.get(position).getMessage());
        viewHolder.item.setText(list.get(position).getCreatetime());
        // An empty or null pic hides the image. Setting visibility in both branches stops a
        // recycled row from keeping the previous message's picture.
        if (!TextUtils.isEmpty(list.get(position).getPic())) {
            viewHolder.cond_image.setVisibility(View.VISIBLE);
            // setImageURI on the SimpleDraweeView takes the picture string as a URI for Fresco to
            // load.
            viewHolder.cond_image.setImageURI(list.get(position).getPic());
        } else {
            viewHolder.cond_image.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addAll(List<SysItemList> dataList) {
        list.addAll(dataList);
    }

    /**
     * Empties the list, e.g. before reloading the first page; the caller still has to notify the
     * adapter.
     */
    public void clear() {
        list.clear();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView cond_image;
        TextView cond_item;
        TextView item;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cond_image = itemView.findViewById(R.id.cond_image);
            cond_item = itemView.findViewById(R.id.cond_item);
            item = itemView.findViewById(R.id.item);
        }
    }
}
