/*
 * Lists recommended rooms and makes each row open its room. On a tap it starts RoomActivity with
 * the room code, then copies the row's fields into a new RecommendBean. It stores that bean in a
 * local RecommendBeanDao table keyed by the room code, so tapping the same room again overwrites
 * its saved record. The list is filled by addAll and emptied by clear, and the caller is
 * responsible for notifying the RecyclerView.
 */
package com.belbenia.rrmmp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belbenia.common.bean.RecommendBean;
import com.belbenia.common.core.db.DaoMaster;
import com.belbenia.common.core.db.RecommendBeanDao;
import com.belbenia.rrmmp.activity.RoomActivity;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.third.Helper;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐列表适配器
 */
public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.ViewHolder> {
    List<RecommendBean> list = new ArrayList<>();
    Context context;

    public RecommendAdapter(Context context) {
        this.context = context;
    }

    public List<RecommendBean> getList() {
        // The null branch returns a fresh list that is not connected to the adapter, so adding to
        // it shows nothing.
        return list == null ? new ArrayList<RecommendBean>() : list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(context);
        View view = from.inflate(R.layout.recommend_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        String passstate = list.get(position).getPassstate();
        // A null or empty passstate shows the lock; only the exact value "1" hides it.
        if (TextUtils.isEmpty(passstate)) {
            holder.lock.setVisibility(View.VISIBLE);
        } else {
            if (passstate.equals("1")) {
                holder.lock.setVisibility(View.GONE);
            } else {
                holder.lock.setVisibility(View.VISIBLE);
            }
        }

        // Same rounded loading with radius 10 as the BaseQuickAdapter room adapters.
        Helper.loadRound(context, list.get(position).getRoomimg(), holder.room_simp, 10);
        holder.textname.setText(list.get(position).getRoomname());//房间名称
        holder.text_remark.setText(list.get(position).getLoginname());//房主登录名
        holder.textView.setText(list.get(position).getTypename());//房间类型
        holder.sum_numer.setText(list.get(position).getOnlinenum());//房间在线人数

        // A new listener is made on every bind and captures the bind-time position, so a row that
        // moved without being rebound opens the entry at its old index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The room is opened before the record is saved, so a failure in the steps below
                // happens after navigation has started.
                RoomActivity.start(context, list.get(position).getRoomcode(), null, null);
                RecommendBean recommendBean = new RecommendBean();
                // The room code doubles as the primary key; a code that is not numeric makes
                // Long.valueOf throw NumberFormatException.
                recommendBean.setId(Long.valueOf(list.get(position).getRoomcode()));
                recommendBean.setLoginname(list.get(position).getLoginname());
                recommendBean.setPic(list.get(position).getPic());
                recommendBean.setRoomcode(list.get(position).getRoomcode());
                recommendBean.setRoomimg(list.get(position).getRoomimg());
                recommendBean.setRoomname(list.get(position).getRoomname());
                recommendBean.setTypename(list.get(position).getTypename());
                recommendBean.setPassstate(list.get(position).getPassstate());
                // A new DAO session on the "RECOMMEND_BEAN" database is opened on every tap.
                RecommendBeanDao recommendBeanDao = DaoMaster.newDevSession(context, "RECOMMEND_BEAN").getRecommendBeanDao();
                // insertOrReplace keys on the id set above, so each room keeps at most one saved
                // row.
                recommendBeanDao.insertOrReplace(recommendBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addAll(List<RecommendBean> getAllBeans) {
        // Appends after any existing rooms without notifying.
        list.addAll(getAllBeans);
    }
    public void clear() {
        // Clears without notifying; call clear then addAll, then notify, for a full refresh.
        list.clear();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textname;
        private SimpleDraweeView room_simp;
        private TextView text_remark;
        private TextView textView;
        private TextView sum_numer;
        private ImageView lock;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textname = itemView.findViewById(R.id.textname);
            room_simp = itemView.findViewById(R.id.room_simp);
            text_remark = itemView.findViewById(R.id.text_remark);
            textView = itemView.findViewById(R.id.textView);
            sum_numer = itemView.findViewById(R.id.sum_numer);
            lock = itemView.findViewById(R.id.lock_recommend);
        }
    }
}
