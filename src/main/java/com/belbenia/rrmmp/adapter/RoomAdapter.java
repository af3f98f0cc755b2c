/*
 * Shows rooms from a DifferenBean list that the caller supplies and keeps a reference to. Tapping
 * a row opens RoomActivity for that room code. It then saves a RecommendBean copy of the row into
 * the same "RECOMMEND_BEAN" table that RecommendAdapter writes, replacing any earlier record with
 * the same id. Because the caller owns the list, any change to it must be followed by a notify
 * call on this adapter.
 */
package com.belbenia.rrmmp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belbenia.common.bean.DifferenBean;
import com.belbenia.common.bean.RecommendBean;
import com.belbenia.common.core.db.DaoMaster;
import com.belbenia.common.core.db.RecommendBeanDao;
import com.belbenia.rrmmp.activity.RoomActivity;
import com.belbenia.rrmmp.main.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class RoomAdapter extends RecyclerView.Adapter<RoomAdapter.ViewHolder> {
    /**
     * Not copied: changes the caller makes to this list show up here only after a notify call.
     */
    List<DifferenBean> list;


    Context context;

    public RoomAdapter(List<DifferenBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout parameters declared on the item's root view are not
        // applied the way they would be with a parent.
        View view = View.inflate(context, R.layout.room_recyc_item,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.room_simp.setImageURI(list.get(position).getRoomimg());
        holder.text.setText(list.get(position).getRoomname());
        // The lock is shown when roompass is "0", which is the opposite of the passstate rule in
        // the other adapters; a null roompass throws here.
        if (list.get(position).getRoompass().equals("0")) {
            holder.lock.setVisibility(View.VISIBLE);
        } else {
            holder.lock.setVisibility(View.GONE);
        }
        // A null type name clears the text the view already holds.
        if (list.get(position).getTypename() != null) {
            holder.textView.setText(list.get(position).getTypename());
        } else {
            holder.textView.setText("");
        }
        holder.text_remark.setText(list.get(position).getLoginname());
        // onlinenum is passed straight to setText.
        holder.sum_numer.setText(list.get(position).getOnlinenum());

        // A listener is created on every bind and keeps the bind-time position, so a moved row
        // that has not been rebound still uses its old index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation starts before the record is written below.
                RoomActivity.start(context, list.get(position).getRoomcode(), null, null);
                RecommendBean recommendBean = new RecommendBean();
                // The room code is parsed as the id, and a code that is not numeric throws
                // NumberFormatException after the activity has already been started.
                recommendBean.setId(Long.valueOf(list.get(position).getRoomcode()));
                recommendBean.setLoginname(list.get(position).getLoginname());
                recommendBean.setPic(list.get(position).getPic());
                recommendBean.setRoomcode(list.get(position).getRoomcode());
                recommendBean.setRoomimg(list.get(position).getRoomimg());
                recommendBean.setRoomname(list.get(position).getRoomname());
                recommendBean.setTypename(list.get(position).getTypename());
                recommendBean.setPassstate(list.get(position).getPassstate());
                // Opens a new session on each tap against the database shared with
                // RecommendAdapter.
                RecommendBeanDao recommendBeanDao = DaoMaster.newDevSession(context, "RECOMMEND_BEAN").getRecommendBeanDao();
                // Records with the same room code overwrite one another.
                recommendBeanDao.insertOrReplace(recommendBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView room_simp;
        TextView textView;
        TextView text_remark;
        TextView text;
        TextView sum_numer;
        ImageView lock;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            room_simp = itemView.findViewById(R.id.room_simp);
            textView = itemView.findViewById(R.id.textView);
            text_remark = itemView.findViewById(R.id.text_remark);
            text = itemView.findViewById(R.id.text);
            sum_numer = itemView.findViewById(R.id.sum_numer);
            // The lock view id here is lock, not the lock_recommend id used by the recommend_item
            // layout.
            lock = itemView.findViewById(R.id.lock);
        }
    }
}
