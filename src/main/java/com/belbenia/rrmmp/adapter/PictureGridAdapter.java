package com.belbenia.rrmmp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belbenia.rrmmp.main.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Picked pictures, with an add cell after them while fewer than selectMax are there. A picture's
 * delete mark takes it out of the list; a tap on the picture goes to the OnItemClickListener, a
 * tap on the add cell to the onAddPicClickListener. GridImageAdapter (a new post's pictures) and
 * EditaImageAdapter2 (the profile's photos) say how an item gives its picture.
 */
public abstract class PictureGridAdapter<T> extends RecyclerView.Adapter<PictureGridAdapter.ViewHolder> {

    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private final Context context;
    /**
     * The list given to setList itself, so a deletion here also leaves the caller's list.
     */
    List<T> list = new ArrayList<>();
    private int selectMax = 9;
    private final onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    PictureGridAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    /**
     * The picture the item shows.
     */
    abstract LocalMedia media(T item);

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    @Override
    public int getItemCount() {
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.gridimage_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.iv_del.setVisibility(View.GONE);
            holder.fiv.setImageResource(R.mipmap.find_add_img);
            holder.fiv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        holder.iv_del.setVisibility(View.VISIBLE);
        holder.iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    // a full grid had no add cell, and now shows it again
                    if (list.size() == selectMax - 1) {
                        notifyItemInserted(list.size());
                    }
                    notifyItemRangeChanged(index, list.size());
                }
            }
        });
        LocalMedia media = media(list.get(position));
        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
        Glide.with(context)
                .load(path)
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.booth))
                .into(holder.fiv);
        holder.fiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView fiv;
        ImageView iv_del;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            fiv = itemView.findViewById(R.id.fiv);
            iv_del = itemView.findViewById(R.id.iv_del);
        }
    }
}
