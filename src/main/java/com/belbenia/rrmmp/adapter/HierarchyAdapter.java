/*
 * Lists HieraBean privilege names as text rows, painting the row at thisPosition with the suntan
 * color and every other row with heseltine. Clicks are passed to OnItemClickListener along with
 * the whole list. The adapter never changes its own selection, so the caller moves it with
 * setThisPosition and then refreshes the list.
 */
package com.belbenia.rrmmp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belbenia.common.bean.HieraBean;
import com.belbenia.rrmmp.main.R;

import java.util.ArrayList;
import java.util.List;

public class HierarchyAdapter extends RecyclerView.Adapter<HierarchyAdapter.ViewHolder> {
    List<HieraBean> list = new ArrayList<>();
    Context context;

    private int thisPosition;//选中的位置

    public int getthisPosition() {
        return thisPosition;
    }

    /**
     * Only stores the index; rows are recolored only when the caller triggers a rebind.
     */
    public void setThisPosition(int position, List<HieraBean> list) {
        thisPosition = position;
    }

    //实例化
    public HierarchyAdapter(Context context) {
        this.context = context;
    }

    public interface OnItemClickListener {
        void onClick(int position, List<HieraBean> list);
    }

    /**
     * Must be set before the first row click, because the click handler calls it directly.
     */
    private HierarchyAdapter.OnItemClickListener onRecyclerViewItemClickListener;

    public void setOnRecyclerViewItemClickListener(HierarchyAdapter.OnItemClickListener onItemClickListener) {
        this.onRecyclerViewItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies its layout params while leaving
        // attachment to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.hidearch_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.hider_item.setText(list.get(position).getPrivilegename());//标题

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands over this adapter's own list instance, so a listener that edits it changes
                // what the adapter shows.
                onRecyclerViewItemClickListener.onClick(position, list);
            }
        });
        // Both colors are set because recycled holders may still carry the previous selection
        // color.
        if (position == getthisPosition()) {//变色
            holder.hider_item.setTextColor(context.getResources().getColor(R.color.suntan));
        } else {
            holder.hider_item.setTextColor(context.getResources().getColor(R.color.heseltine));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Appends without notifying, so the caller must refresh the list afterwards.
     */
    public void addAll(List<HieraBean> dataList) {
        list.addAll(dataList);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView hider_item;  //声明控件


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            hider_item = (TextView) itemView.findViewById(R.id.hider_item);//绑定控件


        }
    }
}
