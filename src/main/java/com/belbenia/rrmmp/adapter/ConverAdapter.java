/*
 * Shows a list of ConversionBean records. Each row displays the creation time as given, the
 * diamond count inside a fixed sentence, and the charm value prefixed with "+". addAll and clear
 * change the list without notifying the view. stampToDate is a separate helper that
 * onBindViewHolder does not call.
 */
package com.belbenia.rrmmp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belbenia.common.bean.ConversionBean;
import com.belbenia.rrmmp.main.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ConverAdapter extends RecyclerView.Adapter<ConverAdapter.ViewHolder> {

    List<ConversionBean> list = new ArrayList<>();
    Context context;

    public ConverAdapter(Context context){
        this.context=context;
    }

    @NonNull
    @Override
    public ConverAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.cover_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ConverAdapter.ViewHolder holder, int position) {
        holder.conver_date.setText(list.get(position).getCreatetime());
        // Builds the sentence around the count; for example, diamonds 10 gives "兑换了10个钻石".
        holder.conver_diamond.setText("兑换了"+list.get(position).getDiamonds()+"个钻石");
        // For example, a charm value of 5 is shown as "+5".
        holder.over_add.setText("+"+list.get(position).getCharmvalue());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addAll(List<ConversionBean> data) {
        list.addAll(data);
    }

    public void clear() {
        list.clear();
    }

    /**
     * Treats s as milliseconds since the epoch and formats it in the device's default time zone;
     * for example, 0 gives "1970-01-01 00:00:00" when that zone is UTC. A new formatter is built
     * on each call. Boxing s into a Long and unboxing it leaves the value unchanged.
     */
    public String stampToDate(long s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView conver_diamond;
        private TextView conver_date;
        private TextView over_add;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            conver_diamond = itemView.findViewById(R.id.conver_diamond);
            conver_date = itemView.findViewById(R.id.conver_date);
            over_add = itemView.findViewById(R.id.over_add);
        }
    }
}
