/*
 * Lists rooms from DifferenBean entries, showing cover image, online count, login name, room name
 * and a lock icon when the room has a password. Tapping a row opens RoomActivity for that row's
 * room code, then builds a RecommendBean from the same row and writes it through RecommendBeanDao.
 * The adapter keeps the list reference it was given rather than a copy, so the caller's later
 * changes appear once RecyclerView is notified.
 */
package com.belbenia.rrmmp.adapter;

import android.content.Context;
import android.text.TextUtils;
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

public class RoomAdapterCheck extends RecyclerView.Adapter<RoomAdapterCheck.ViewHolder> {
    List<DifferenBean> list;

    Context context;

    public RoomAdapterCheck(List<DifferenBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.room_check_item, null);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.room_simp.setImageURI(list.get(position).getRoomimg());
        holder.sum_numer.setText(list.get(position).getOnlinenum());
        holder.text.setText(list.get(position).getLoginname());
        // Any non-empty password shows the lock. Null or "" hides it with GONE, so the icon takes
        // no space in the row.
        if (!TextUtils.isEmpty(list.get(position).getRoompass())) {
            holder.lock.setVisibility(View.VISIBLE);
        } else {
            holder.lock.setVisibility(View.GONE);
        }
        holder.text_remark.setText(list.get(position).getRoomname());
        // A new listener is set on each bind, replacing the one left from the holder's previous
        // row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // RoomActivity is started first, and the database write below then runs on the
                // main thread within the same click.
                RoomActivity.start(context, list.get(position).getRoomcode(), null, null);
                RecommendBean bean = new RecommendBean();
                // The record id is taken from the room code, so repeated taps on one room hand
                // insertOrReplace the same id each time.
                bean.setId(Long.valueOf(list.get(position).getRoomcode()));
                bean.setLoginname(list.get(position).getLoginname());
                bean.setPic(list.get(position).getPic());
                bean.setRoomcode(list.get(position).getRoomcode());
                bean.setRoomimg(list.get(position).getRoomimg());
                bean.setRoomname(list.get(position).getRoomname());
                bean.setTypename(list.get(position).getTypename());
                bean.setPassstate(list.get(position).getPassstate());
                // A fresh session is opened on every tap against the "RECOMMEND_BEAN" name;
                // nothing is cached in the adapter.
                RecommendBeanDao recommendBeanDao = DaoMaster.newDevSession(context, "RECOMMEND_BEAN").getRecommendBeanDao();
                recommendBeanDao.insertOrReplace(bean);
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
        TextView sum_numer;
        TextView text;
        ImageView lock;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            room_simp = itemView.findViewById(R.id.room_simp);
            textView = itemView.findViewById(R.id.text);
            text_remark = itemView.findViewById(R.id.text_remark);
            sum_numer = itemView.findViewById(R.id.sum_numer);
            text = itemView.findViewById(R.id.text);
            lock = itemView.findViewById(R.id.lock);
        }
    }
}
