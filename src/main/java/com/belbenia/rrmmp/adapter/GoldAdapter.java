/*
 * Turns gold coin records into RecyclerView rows. The adapter owns one list that callers append to
 * with addAll or empty with clear, and since neither notifies, the caller triggers the redraw.
 * RecyclerView then sizes the list with getItemCount, inflates rows in onCreateViewHolder and
 * fills each row from the record at its position in onBindViewHolder.
 */
package com.belbenia.rrmmp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belbenia.common.bean.GoldBean;
import com.belbenia.rrmmp.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists gold coin records in the record row: what the coins were for, the time, and the coins
 * with "+" for a gain (type "1") and "-" for a spend.
 */
public class GoldAdapter extends RecyclerView.Adapter<GoldAdapter.ViewHolder> {

    /**
     * Position n in the view is element n here; addAll appends, so a second page follows the
     * first.
     */
    List<GoldBean> list = new ArrayList<>();
    Context context;

    public GoldAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public GoldAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // TopAdapter and WithdrawAdapter inflate the same cover_item row; passing parent with
        // false gives the row its layout params while RecyclerView does the attaching.
        View view = LayoutInflater.from(context).inflate(R.layout.cover_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GoldAdapter.ViewHolder holder, int position) {
        GoldBean bean = list.get(position);
        holder.gold_content.setText(bean.getContent());
        holder.gold_date.setText(bean.getCreatetime());
        // Anything but exactly "1", null included, gets "-": type "1" with 50 coins reads "+50金币",
        // type "2" reads "-50金币".
        holder.gold_sum.setText(("1".equals(bean.getType()) ? "+" : "-") + bean.getGoldcoin() + "金币");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Neither addAll nor clear notifies the adapter; the caller must refresh.
     */
    public void addAll(List<GoldBean> data) {
        list.addAll(data);
    }

    public void clear() {
        list.clear();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView gold_content;
        private TextView gold_date;
        private TextView gold_sum;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The cover_item ids are reused by meaning here: conver_diamond holds the content text
            // and over_add the signed sum.
            gold_content = itemView.findViewById(R.id.conver_diamond);
            gold_date = itemView.findViewById(R.id.conver_date);
            gold_sum = itemView.findViewById(R.id.over_add);
        }
    }
}
