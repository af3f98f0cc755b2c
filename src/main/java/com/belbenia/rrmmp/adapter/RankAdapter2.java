/*
 * Shows a room ranking in a RecyclerView: one-based rank, cover image, room name, total and a
 * room-number label. The first three rows hide one layout block that later rows show. Tapping any
 * row opens that room through RoomActivity.start with its room code. addAll replaces the list and
 * clear empties it, and neither one notifies the adapter.
 */
package com.belbenia.rrmmp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belbenia.common.bean.ContributionBean;
import com.belbenia.common.util.im.log.LogUtil;
import com.belbenia.rrmmp.activity.RoomActivity;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.third.Helper;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class RankAdapter2 extends RecyclerView.Adapter<RankAdapter2.ViewHolder> {

    Context context;

    public RankAdapter2(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rank_item2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Rows are recycled, so every position sets this visibility; positions 0 to 2 hide the
        // block and all later ones show it.
        if (position == 0 || position == 1 || position == 2) {
            holder.linyout.setVisibility(View.GONE);
        } else {
            holder.linyout.setVisibility(View.VISIBLE);
        }
        // Rank is one-based: position 0 shows 1.
        holder.num.setText(position + 1 + "");
        Helper.loadHead(context, list.get(position).getRoomimg(), holder.rank_image);
        // Logs each bound cover URL at debug level through LogUtil.
        LogUtil.d("获取的房间封面是",list.get(position).getRoomimg());
        holder.rank_name.setText(list.get(position).getRoomname());

        holder.rank_sum.setText(list.get(position).getNum() + "");
        // The label text is placed in front of the room code.
        holder.terminus.setText("房间号："+list.get(position).getRoomcode());

        holder.itemView.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // Only the room code is passed; the two remaining arguments are null. The position
                // used is the one captured at bind time.
                RoomActivity.start(context,list.get(position).getRoomcode(),null,null);


            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {


        private SimpleDraweeView rank_image;
        private TextView rank_name;
        private TextView terminus;
        private ImageView mieli;
        private LinearLayout linyout;

        private TextView num;
        private TextView rank_sum;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rank_image = (SimpleDraweeView) itemView.findViewById(R.id.rank_image);
            terminus = (TextView) itemView.findViewById(R.id.terminus);
            rank_name = (TextView) itemView.findViewById(R.id.rank_name);
            num = (TextView) itemView.findViewById(R.id.num);
            rank_sum = (TextView) itemView.findViewById(R.id.rank_sum);
            mieli = (ImageView) itemView.findViewById(R.id.mieli);
            linyout = itemView.findViewById(R.id.linyout);
            rank_sum = (TextView) itemView.findViewById(R.id.rank_sum);
        }
    }

    /**
     * Backing list, read by position in onBindViewHolder and sized in getItemCount.
     */
    List<ContributionBean> list = new ArrayList<>();

    /**
     * Clears and then copies the new rows in, without notifying the RecyclerView.
     */
    public void addAll(List<ContributionBean> dataList) {
        if (!list.isEmpty()) {
            list.clear();
        }
        list.addAll(dataList);
    }

    /**
     * Empties the list without notifying, so the caller must trigger a redraw.
     */
    public void clear() {
        if (!list.isEmpty()) {
            list.clear();
        }
    }

}
