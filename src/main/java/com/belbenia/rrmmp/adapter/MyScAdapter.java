/*
 * Shows collected rooms (CollectList) with a rounded room image, the room and login names, and a
 * lock icon for rooms whose passstate is not "1". Tapping a row opens RoomActivity for the room
 * code and then saves the room as a RecommendBean in the RECOMMEND_BEAN database. addAll appends
 * and clear empties the list, neither of them notifies RecyclerView, and getList returns the live
 * list itself.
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

import com.belbenia.common.bean.CollectList;
import com.belbenia.common.bean.RecommendBean;
import com.belbenia.common.bean.UserBean;
import com.belbenia.common.core.WDApplication;
import com.belbenia.common.core.db.DaoMaster;
import com.belbenia.common.core.db.RecommendBeanDao;
import com.belbenia.common.core.db.UserBeanDao;
import com.belbenia.rrmmp.activity.RoomActivity;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.third.Helper;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class MyScAdapter extends RecyclerView.Adapter<MyScAdapter.ViewHolder> {
    List<CollectList> list=new ArrayList<>();
    Context context;
    int position1;
    public MyScAdapter(Context context) {
        this.context=context;
    }
    /**
     * Field initializers run when the adapter is constructed, before the constructor body: a
     * session is opened on USER_BEAN and every UserBean whose Status equals 1 is loaded into
     * userInfos.
     */
    UserBeanDao userInfoDao = DaoMaster.newDevSession(WDApplication.getContext(), "USER_BEAN").getUserBeanDao();
    List<UserBean> userInfos= userInfoDao.queryBuilder().where(UserBeanDao.Properties.Status.eq(1)).list();
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recommend_item, parent,false);
        return new MyScAdapter.ViewHolder(view);
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it alter what the rows
     * show once the adapter is notified.
     */
    public List<CollectList> getList() {
        return list;
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Helper.loadRound(context,list.get(position).getRoomimg(),holder.room_simp,5);
        holder.textname.setText(list.get(position).getRoomname());
        holder.text_remark.setText(list.get(position).getLoginname());
        // getPassstate must not be null, since equals is called on it; any value other than "1",
        // including an empty string, shows the lock, and both branches set visibility because rows
        // are recycled.
        if(list.get(position).getPassstate().equals("1")){
            holder.iv_lock.setVisibility(View.GONE);
        }else{
            holder.iv_lock.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The room is started before the record is built, so a room code that
                    // Long.valueOf cannot parse throws NumberFormatException only after
                    // RoomActivity.start has already run.
                    RoomActivity.start(context, list.get(position).getRoomcode(),null,null);
                    // remember the room as a recently visited one
                    RecommendBean recommendBean=new RecommendBean();
                    // The record id is the room code parsed as a long, and insertOrReplace
                    // replaces an existing record with that id rather than adding another.
                    // Example: room code "1001" gives id 1001, and tapping that room twice leaves
                    // one record holding the latest names and images.
                    recommendBean.setId(Long.valueOf(list.get(position).getRoomcode()));
                    recommendBean.setLoginname(list.get(position).getLoginname());
                    recommendBean.setPic(list.get(position).getPic());
                    recommendBean.setRoomcode(list.get(position).getRoomcode());
                    recommendBean.setRoomimg(list.get(position).getRoomimg());
                    recommendBean.setRoomname(list.get(position).getRoomname());
                    recommendBean.setPassstate(list.get(position).getPassstate());
                    // A new DAO session is opened on each tap; this local name shadows the
                    // userInfoDao field, which points at USER_BEAN instead.
                    RecommendBeanDao userInfoDao = DaoMaster.newDevSession(context, "RECOMMEND_BEAN").getRecommendBeanDao();
                    userInfoDao.insertOrReplace(recommendBean);
            }
        });
    }


    @Override
    public int getItemCount() {

        return list.size();
    }
        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView textname;
            private SimpleDraweeView room_simp;
            private ImageView iv_lock;
            private TextView text_remark;
            private TextView textView;
            private TextView sum_numer;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                textname=(TextView)itemView.findViewById(R.id.textname);
                room_simp=(SimpleDraweeView) itemView.findViewById(R.id.room_simp);
                text_remark=(TextView) itemView.findViewById(R.id.text_remark);

              textView=(TextView)itemView.findViewById(R.id.textView);
              sum_numer=(TextView)itemView.findViewById(R.id.sum_numer);
              iv_lock = (ImageView) itemView.findViewById(R.id.lock_recommend);
            }
        }

    /**
     * Appends without clearing, so callers call clear first to replace the data and notify the
     * adapter afterwards.
     */
    public void addAll(List<CollectList> stringList){
        list.addAll(stringList);
    }
    public void clear(){
        list.clear();
    }
}
