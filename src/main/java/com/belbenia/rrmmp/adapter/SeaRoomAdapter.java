/*
 * Shows room search results as roomuser_item rows with a rounded cover, the room name and an "ID:"
 * label. Tapping a row opens the room and saves it as a RecommendBean. The adapter owns the list
 * and addAll replaces it wholesale. onBindViewHolder reads the list by position, and the click
 * listener reads it again at tap time.
 */
package com.belbenia.rrmmp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belbenia.common.bean.RecommendBean;
import com.belbenia.common.bean.RoomDataBean;
import com.belbenia.common.core.db.DaoMaster;
import com.belbenia.common.core.db.RecommendBeanDao;
import com.belbenia.rrmmp.activity.RoomActivity;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.third.Helper;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class SeaRoomAdapter extends RecyclerView.Adapter<SeaRoomAdapter.ViewHolder> {
    List<RoomDataBean> list = new ArrayList<>();
    Context context;
    public SeaRoomAdapter(Context context) {
        this.context=context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.roomuser_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final int position = i;
        Helper.loadRound(context, list.get(position).getRoomimg(), viewHolder.sear_item, 4);
        // The label uses the room's lianghao, e.g. lianghao 8888 shows as "ID:8888".
        viewHolder.making_item.setText("ID:"+list.get(position).getLianghao());

        viewHolder.nameuser_item.setText(list.get(position).getRoomname());
        // The listener keeps the index from bind time, so the list must not change without
        // notifying the adapter, or a tap would act on another room.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The room is opened first, with null for the two trailing arguments, and only
                // then recorded.
                RoomActivity.start(context,list.get(position).getRoomcode(),null,null);
                RecommendBean recommendBean=new RecommendBean();
                // The room code must parse as a long, because Long.valueOf throws
                // NumberFormatException otherwise; code "1024" gives id 1024L, so tapping the same
                // room again writes the same id.
                recommendBean.setId(Long.valueOf(list.get(position).getRoomcode()));
                recommendBean.setLoginname(list.get(position).getLoginname());
                recommendBean.setPic(list.get(position).getRoomimg());
                recommendBean.setRoomcode(list.get(position).getRoomcode());
                recommendBean.setRoomimg(list.get(position).getRoomimg());
                recommendBean.setRoomname(list.get(position).getRoomname());
                recommendBean.setTypename(list.get(position).getTypename());
                recommendBean.setPassstate(list.get(position).getPassstate());
                RecommendBeanDao disDao = DaoMaster.newDevSession(context, "RECOMMEND_BEAN").getRecommendBeanDao();
                disDao.insertOrReplace(recommendBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Clears and then appends, so after each call the adapter holds only user_data. It does not
     * notify the RecyclerView, so the caller must call notifyDataSetChanged afterwards.
     */
    public void addAll(List<RoomDataBean> user_data) {
        if (!list.isEmpty()){
            list.clear();
        }
        list.addAll(user_data);

    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView sear_item;
        TextView nameuser_item;
        TextView making_item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            sear_item = itemView.findViewById(R.id.sear_item);
            nameuser_item = itemView.findViewById(R.id.nameuser_item);
            making_item = itemView.findViewById(R.id.making_item);

        }
    }
}
