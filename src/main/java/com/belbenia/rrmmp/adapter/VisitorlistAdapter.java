/*
 * Lists profile visitors with avatar, sex icon, login name and visit time, the time shown as the
 * text from getGusttime. Data arrives through addAll and is removed by clear, and neither call
 * notifies the RecyclerView. Tapping a row posts the visitor's gustid as a sticky DynamBean on
 * EventBus and opens the personal page with that id as get_id.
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
import com.belbenia.common.bean.VisorBean;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.LoadingDialog;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.third.Helper;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VisitorlistAdapter extends RecyclerView.Adapter<VisitorlistAdapter.ViewHolder> {
    List<VisorBean> list = new ArrayList<>();
    Context context;


    public VisitorlistAdapter(Context context) {
        this.context = context;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.visitor_item, parent, false);
        return new VisitorlistAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Helper.loadHead(context, list.get(position).getPic(), holder.visitor_heard);
        // A null sex skips the icon step entirely, so a recycled holder keeps whatever icon its
        // previous row set.
        if (list.get(position).getSex()!=null){
            // "1" and "2" pick the male and female icons; any other non-null value gets the third
            // icon.
            if (list.get(position).getSex().equals("1")) {
                holder.visitor_sex.setBackgroundResource(R.mipmap.man);
            } else if (list.get(position).getSex().equals("2")) {
                holder.visitor_sex.setBackgroundResource(R.mipmap.woman);
            } else {
                holder.visitor_sex.setBackgroundResource(R.mipmap.asexuality);
            }
        }

        holder.visitor_name.setText(list.get(position).getLoginname());
        // Shown as received; stampToDate is not applied here.
        holder.time_date.setText(list.get(position).getGusttime());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DynamBean dynamBean = new DynamBean();
                // gustid is the target user id, both in the sticky event and in the get_id route
                // extra.
                dynamBean.setUserid(list.get(position).getGustid());
                EventBus.getDefault().postSticky(dynamBean);
                ARouter.getInstance().build("/main/PersonalActivity").withString("get_id",dynamBean.getUserid()).navigation();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addAll(List<VisorBean> dataList) {
        list.addAll(dataList);
    }

    public void clear() {
        list.clear();
    }
    /**
     * Formats epoch milliseconds as year-month-day in the device's default time zone. For example,
     * 0 gives 1970-01-01 and 86400000 gives 1970-01-02 when that zone is UTC.
     */
    public String stampToDate(long s) {
        String res;
        // A new formatter on each call keeps this method free of shared SimpleDateFormat state,
        // since that class is not thread-safe.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(s);
        res = simpleDateFormat.format(date);
        return res;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView visitor_heard, grade;
        ImageView visitor_sex;
        TextView visitor_name, visitor_grade, time_date;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            visitor_heard = itemView.findViewById(R.id.visitor_heard);
            visitor_sex = itemView.findViewById(R.id.visitor_sex);
            visitor_name = itemView.findViewById(R.id.visitor_name);
            visitor_grade = itemView.findViewById(R.id.visitor_grade);
            time_date = itemView.findViewById(R.id.time_date);
            grade = itemView.findViewById(R.id.grade);
        }
    }
    /**
     * Callback whose success and failure paths both only close the shared loading dialog.
     */
    class Balck implements DataCall {

        @Override
        public void success(Object data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
        }

        @Override
        public void fail(ApiException data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
        }
    }
}
