/*
 * Lists visitors (PerBean) as visi_item rows with head image, sex icon and login name, and a tap
 * opens that person's personal page. The tap posts a sticky DynamBean with the id on EventBus,
 * then navigates via ARouter with the same id as "get_id". The adapter owns the list: addAll
 * appends and clear empties it. Neither notifies the RecyclerView, so the caller must.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.belbenia.common.bean.DynamBean;
import com.belbenia.common.bean.PerBean;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.third.Helper;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TrackAdapter extends RecyclerView.Adapter<TrackAdapter.ViewHolder> {

    List<PerBean> list = new ArrayList<>();
    Context context;

    public TrackAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.visi_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final int position = i;
        Helper.loadHead(context, list.get(position).getPic(), viewHolder.visitor_heard);
        // Only a non-null sex changes the icon: "1" gives man, "2" woman, and any other string
        // asexuality. A null sex leaves the background as it was.
        if (list.get(position).getSex() != null) {
            if (list.get(position).getSex().equals("1")) {
                viewHolder.visitor_sex.setBackgroundResource(R.mipmap.man);
            }else if (list.get(position).getSex().equals("2")) {
                viewHolder.visitor_sex.setBackgroundResource(R.mipmap.woman);
            }else{
                viewHolder.visitor_sex.setBackgroundResource(R.mipmap.asexuality);
            }
        }
        viewHolder.visitor_name.setText(list.get(position).getLoginname());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DynamBean dynamBean = new DynamBean();
                // The id is concatenated with an empty string to get its text form, e.g. 57 gives
                // "57", which both the event and the route extra then carry.
                dynamBean.setUserid(list.get(position).getId() + "");
                EventBus.getDefault().postSticky(dynamBean);
                ARouter.getInstance().build("/main/PersonalActivity")
                        .withString("get_id", dynamBean.getUserid())
                        .navigation();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Appends, so successive pages pile up; call clear first to reload from scratch.
     */
    public void addAll(List<PerBean> dataList) {
        list.addAll(dataList);
    }

    public void clear() {
        list.clear();
    }

    /**
     * Formats epoch milliseconds as yyyy-MM-dd in the device's default time zone, e.g. 86400000
     * gives "1970-01-02" under UTC. A new SimpleDateFormat is created on each call.
     */
    public String stampToDate(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(time);
        return simpleDateFormat.format(date);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView visitor_heard;
        ImageView visitor_sex;
        TextView visitor_name;
        TextView visitor_grade;
        TextView time_date;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            visitor_heard = itemView.findViewById(R.id.visitor_heard);
            visitor_sex = itemView.findViewById(R.id.visitor_sex);
            visitor_name = itemView.findViewById(R.id.visitor_name);
            visitor_grade = itemView.findViewById(R.id.visitor_grade);
            time_date = itemView.findViewById(R.id.time_date);
        }
    }
}
