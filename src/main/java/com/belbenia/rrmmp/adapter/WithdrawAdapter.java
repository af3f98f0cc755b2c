/*
 * Turns withdrawal records into RecyclerView rows. Callers fill the owned list with addAll and
 * empty it with clear, then refresh themselves; each bind writes the amount, time and payout state
 * of the record at that position into the row's three text views.
 */
package com.belbenia.rrmmp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belbenia.common.bean.WithdrawBean;
import com.belbenia.rrmmp.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists withdrawal records in the record row: the charm value withdrawn, the time, and whether it
 * has been paid out (status "1") or is still under review.
 */
public class WithdrawAdapter extends RecyclerView.Adapter<WithdrawAdapter.ViewHolder> {

    /**
     * Row n shows element n; clear followed by addAll and a refresh replaces the whole page.
     */
    List<WithdrawBean> list = new ArrayList<>();
    Context context;

    public WithdrawAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public WithdrawAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Same cover_item row as GoldAdapter and TopAdapter, so a change to that layout affects
        // all three lists.
        View view = LayoutInflater.from(context).inflate(R.layout.cover_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WithdrawAdapter.ViewHolder holder, int position) {
        WithdrawBean bean = list.get(position);
        // Money 100 reads "提现了100魅力值"; the amount is joined unformatted.
        holder.with_value.setText("提现了" + bean.getMoney() + "魅力值");
        holder.with_date.setText(bean.getCreatetime());
        // Calling equals on the literal keeps a null status from throwing; null and every value
        // other than "1" show "审核中".
        holder.with_status.setText("1".equals(bean.getStatus()) ? "已到账" : "审核中");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Neither addAll nor clear notifies the adapter; the caller must refresh.
     */
    public void addAll(List<WithdrawBean> data) {
        list.addAll(data);
    }

    public void clear() {
        list.clear();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView with_value;
        private TextView with_date;
        private TextView with_status;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            with_value = itemView.findViewById(R.id.conver_diamond);
            with_date = itemView.findViewById(R.id.conver_date);
            // over_add, the amount cell in the other record lists, holds the status text here.
            with_status = itemView.findViewById(R.id.over_add);
        }
    }
}
