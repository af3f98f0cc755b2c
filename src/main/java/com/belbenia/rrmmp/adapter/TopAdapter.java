/*
 * Turns recharge records into RecyclerView rows. Callers fill the owned list with addAll and empty
 * it with clear, then refresh themselves; each bind writes the diamonds, time and money of the
 * record at that position into the row's three text views.
 */
package com.belbenia.rrmmp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belbenia.common.bean.RechargeBean;
import com.belbenia.rrmmp.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists recharge records in the record row: the diamonds bought, the time and the money paid.
 */
public class TopAdapter extends RecyclerView.Adapter<TopAdapter.ViewHolder> {

    /**
     * Row n shows element n; clear followed by addAll and a refresh replaces the whole page.
     */
    List<RechargeBean> list = new ArrayList<>();
    Context context;

    public TopAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public TopAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Same cover_item row as GoldAdapter and WithdrawAdapter, so a change to that layout
        // affects all three lists.
        View view = LayoutInflater.from(context).inflate(R.layout.cover_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TopAdapter.ViewHolder holder, int position) {
        RechargeBean bean = list.get(position);
        // 60 diamonds reads "充值了60个钻石" and money 6 reads "6元"; values are joined as they come,
        // with no number formatting.
        holder.top_diamond.setText("充值了" + bean.getDiamonds() + "个钻石");
        holder.top_date.setText(bean.getCreatetime());
        holder.top_money.setText(bean.getMoney() + "元");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Neither addAll nor clear notifies the adapter; the caller must refresh.
     */
    public void addAll(List<RechargeBean> data) {
        list.addAll(data);
    }

    public void clear() {
        list.clear();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView top_diamond;
        private TextView top_date;
        private TextView top_money;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // conver_diamond carries the recharge text here and over_add the amount paid.
            top_diamond = itemView.findViewById(R.id.conver_diamond);
            top_date = itemView.findViewById(R.id.conver_date);
            top_money = itemView.findViewById(R.id.over_add);
        }
    }
}
