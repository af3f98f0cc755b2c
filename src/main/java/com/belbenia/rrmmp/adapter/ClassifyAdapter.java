/*
 * Shows room categories as text rows, and draws selected entries darker than the rest. The adapter
 * keeps no selection state of its own. A tap hands the position and the backing list itself to the
 * registered callback, which decides how selection changes. Nothing redraws until the adapter is
 * notified.
 */
package com.belbenia.rrmmp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belbenia.common.bean.GetRoomAllBean;
import com.belbenia.rrmmp.main.R;

import java.util.ArrayList;
import java.util.List;

public class ClassifyAdapter extends RecyclerView.Adapter<ClassifyAdapter.ViewHolder> {
    Context context;
    List<GetRoomAllBean> list=new ArrayList<>();
    public ClassifyAdapter(Context context){
        this.context=context;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.classify_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.class_item.setText(list.get(position).getTypename());
        // The colour is read from each entry's isSel on every bind, so a change to the selection
        // shows once the row is rebound.
        holder.class_item.setTextColor(Color.parseColor(list.get(position).isSel()?"#333333":"#999999"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // callBack must be set through setCallBack before any row is tapped; if it is
                // unset, this call throws a NullPointerException.
                callBack.Back(position,list);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView class_item;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            class_item=itemView.findViewById(R.id.class_item);
        }
    }

    /**
     * Appends without clearing or notifying.
     */
    public void addAll(List<GetRoomAllBean> getAllBeans) {
        list.addAll(getAllBeans);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public CallBack callBack;
    public interface CallBack{
        void Back(int position, List<GetRoomAllBean> list);
    }
}
