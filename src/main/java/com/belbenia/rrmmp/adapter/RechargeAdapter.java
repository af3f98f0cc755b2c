/*
 * Lists diamond recharge packages with a computed price and a selectable highlight. addAll
 * replaces the package list, and add copies in the recharge ratio that every bind divides by, so
 * add should run before rows are bound. setDefSelect stores the chosen position and rebinds all
 * rows so exactly that row is highlighted. Row taps are passed to OnItemListener together with the
 * tapped position and the adapter's live list.
 */
package com.belbenia.rrmmp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belbenia.common.bean.DiamondBean;
import com.belbenia.common.bean.DiamondList;
import com.belbenia.rrmmp.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值的适配器
 */
public class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.ViewHolder> {
    List<DiamondBean> list = new ArrayList<>();
    /**
     * Only its recharge ratio is used, and only add ever sets it.
     */
    DiamondList   diamondList =new DiamondList();

    Context context;
    /**
     * -1 means no selection has been made; while it holds, binding applies no highlight or normal
     * styling at all.
     */
    private int defItem = -1;

    private OnItemListener onItemListener;

    public RechargeAdapter(Context context) {
        this.context = context;
    }


    public interface OnItemListener {
        void onClick(View view, int position, List<DiamondBean> list);
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }


    /**
     * 设置默认选中项
     *
     * @param position 默认选中位置
     */
    public void setDefSelect(int position) {
        this.defItem = position;
        // A full rebind is needed so the previously highlighted row is restyled back to normal.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(context);
        View view = from.inflate(R.layout.recharge_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.sum_rechang.setText(list.get(position).getMoney() + "钻石");

        // The ratio is parsed as a double and truncated, e.g. "10.5" becomes 10, and each row
        // re-parses it when bound.
        int intValue = Double.valueOf(diamondList.getAnzhuorechargeratio()).intValue()  ;
        // The shown price is the diamond amount divided by the truncated ratio, followed by a
        // fixed ".00元" suffix.
        holder.price_rechange.setText((list.get(position).getMoney()/intValue)+".00元");
        //选中状态
        if (defItem != -1) {
            if (defItem == position) {
                if (defItem != -5) {
                    holder.rachager_linyout.setBackgroundResource(R.mipmap.pitchon);
                    holder.sum_rechang.setTextColor(context.getResources().getColor(R.color.pink));
                    holder.price_rechange.setTextColor(context.getResources().getColor(R.color.pink));
                } else {
                    holder.rachager_linyout.setBackgroundResource(R.drawable.brownness_select);
                    holder.sum_rechang.setTextColor(context.getResources().getColor(R.color.black_color));
                    holder.price_rechange.setTextColor(context.getResources().getColor(R.color.black_color));
                }
            } else {
                holder.rachager_linyout.setBackgroundResource(R.drawable.brownness_select);
                holder.sum_rechang.setTextColor(context.getResources().getColor(R.color.black_color));
                holder.price_rechange.setTextColor(context.getResources().getColor(R.color.black_color));

            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addAll(List<DiamondBean> dataList) {
        // Unlike the other list adapters, this replaces the contents instead of appending; it does
        // not notify.
        if (!list.isEmpty()) {
            list.clear();
        }
        list.addAll(dataList);
    }
public  void  add(DiamondList data){
    // Only the ratio is copied; any other fields of data are ignored.
    diamondList.setAnzhuorechargeratio(data.getAnzhuorechargeratio());

}
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView sum_rechang;
        TextView price_rechange;
        LinearLayout rachager_linyout;
        CheckBox checkbox;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            sum_rechang = itemView.findViewById(R.id.sum_rechang);
            price_rechange = itemView.findViewById(R.id.price_rechange);
            rachager_linyout = itemView.findViewById(R.id.rachager_linyout);
            checkbox = itemView.findViewById(R.id.checkbox);
            // Registered once per holder rather than per bind, and getLayoutPosition is read at
            // tap time, so the reported index follows the row after it moves.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemListener != null) {
                        // The adapter's own list is passed, so a listener that changes it changes
                        // the adapter's data.
                        onItemListener.onClick(v, getLayoutPosition(), list);
                    }
                }
            });
        }
    }
}
