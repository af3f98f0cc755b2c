/*
 * Shows the gifts the user has sent as RecyclerView rows, each bound from the GiftBean at the same
 * index in the adapter's list. It reuses the recgifts_item layout and binding of the received-gift
 * adapter, and only the fixed label text differs. The caller fills the list with addAll and resets
 * it with clear, and must notify the RecyclerView itself because neither method does so.
 */
package com.belbenia.rrmmp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belbenia.common.bean.GiftBean;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.third.Helper;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 你送出的
 */
public class RecgiftsBeanAdapter extends RecyclerView.Adapter<RecgiftsBeanAdapter.ViewHolder> {
    /**
     * Holds element references copied in by addAll; the list instance itself is never replaced.
     */
    List<GiftBean> list = new ArrayList<>();
    Context context;

    public RecgiftsBeanAdapter(Context context) {
        this.context = context;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(context);
        View view = from.inflate(R.layout.recgifts_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The avatar is loaded through Helper.loadHead, and the gift image is set on the Fresco
        // view from its URI string.
        Helper.loadHead(context, list.get(position).getPic(), holder.rece_image);
        holder.recyc_gift.setImageURI(list.get(position).getPicture());
        holder.rece_name.setText(list.get(position).getLoginname());
        // Name and count are concatenated directly, e.g. "Rose" and 3 become "Rose3".
        holder.rece_send.setText(list.get(position).getGiftname()+list.get(position).getNum());
        holder.rece_charmvalue.setText("魅力值"+ list.get(position).getCharmvalue());
        // The stored createtime string is displayed unchanged.
        holder.rece_year.setText(list.get(position).getCreatetime());
        // This label marks the row as a sent gift; everything else matches the received-gift
        // binding.
        holder.you.setText("你送出了");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addAll(List<GiftBean> dataList) {
        // Appends only, with no duplicate check and no change notification.
        list.addAll(dataList);

    }
    public void clear() {
        // The RecyclerView is not told about the removal until the caller notifies it.
        list.clear();

    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView rece_image;
        private SimpleDraweeView recyc_gift;
        private TextView rece_name;
        private TextView rece_send;
        private TextView rece_charmvalue;
        private TextView rece_year;
        private TextView you;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
         // Lookups happen once per holder, so binding only sets values.
         rece_image=itemView.findViewById(R.id.rece_image);
            recyc_gift=itemView.findViewById(R.id.recyc_gift);
            rece_name=itemView.findViewById(R.id.rece_name);
            rece_send=itemView.findViewById(R.id.rece_send);
            rece_charmvalue=itemView.findViewById(R.id.rece_charmvalue);
            rece_year=itemView.findViewById(R.id.rece_year);
            you=itemView.findViewById(R.id.you);
        }
    }
    /**
     * 将时间戳格式化为日期字符串
     */
    public String stampToDate(long s) {
        String res;
        // A new formatter is built each call using the default time zone, so the same millisecond
        // value can print differently on devices set to different zones.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(s);
        res = simpleDateFormat.format(date);
        return res;
    }
}
