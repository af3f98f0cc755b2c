/*
 * Shows purchasable amounts, each with its rounded amount and a price found by dividing the amount
 * by a cash rate supplied through add. Row 0 is highlighted by default. Once setDefSelect stores
 * any index other than -1, only the row with that index is highlighted. Taps go to the
 * OnItemListener with the tapped position and the whole list, and the adapter does not change the
 * selection itself.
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

import com.belbenia.common.bean.WithBean;
import com.belbenia.common.bean.WithList;
import com.belbenia.rrmmp.main.R;

import java.util.ArrayList;
import java.util.List;

public class WithAdapter extends RecyclerView.Adapter<WithAdapter.ViewHolder>{
    Context context;
    /**
     * Holds only the cash rate copied in by add; every bind divides by it.
     */
    WithList diamondList = new WithList();
    List<WithBean> list = new ArrayList<>();
    /**
     * -1 means no explicit choice, which leaves row 0 highlighted.
     */
    private int defItem=-1;
    private OnItemListener onItemListener;
    public WithAdapter(Context context){
        this.context=context;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public void setDefSelect(int position) {
        this.defItem = position;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.with_item,parent,false);
        return new WithAdapter.ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Rounds to the nearest whole number for the amount text, while the price below truncates.
        // For 99.5 the amount shows 100, but the division uses 99.
        long round = Math.round(list.get(position).getMoney());
        holder.sum_rechang.setText(round+"魅力值");
        // Both values are truncated to int and divided with integer division; for example, amount
        // 95 with cash 10 gives 9. A cash below 1 truncates to 0, and the division then throws.
        int intValue = Double.valueOf(diamondList.getCash()).intValue();
        int moneny = Double.valueOf(list.get(position).getMoney()).intValue();
        holder.price_rechange.setText(moneny/intValue+"元");

        // Default look: row 0 highlighted and every other row plain. The block below overrides
        // this when defItem is set.
        if (position == 0 ){
            holder.rachager_linyout.setBackgroundResource(R.mipmap.pitchon);
            holder.sum_rechang.setTextColor(context.getResources().getColor(R.color.pink));
            holder.price_rechange.setTextColor(context.getResources().getColor(R.color.pink));
        }else {
            holder.rachager_linyout.setBackgroundResource(R.drawable.brownness_select);
            holder.sum_rechang.setTextColor(context.getResources().getColor(R.color.black_color));
            holder.price_rechange.setTextColor(context.getResources().getColor(R.color.black_color));
        }
        // When defItem is set, only the matching row stays highlighted. A value that matches no
        // row, such as -5, leaves every row plain, row 0 included.
        if (defItem!=-1){


            if (defItem == position){
                if (defItem != -5){
                    holder.rachager_linyout.setBackgroundResource(R.mipmap.pitchon);
                    holder.sum_rechang.setTextColor(context.getResources().getColor(R.color.pink));
                    holder.price_rechange.setTextColor(context.getResources().getColor(R.color.pink));
                }else {
                    holder.rachager_linyout.setBackgroundResource(R.drawable.brownness_select);
                    holder.sum_rechang.setTextColor(context.getResources().getColor(R.color.black_color));
                    holder.price_rechange.setTextColor(context.getResources().getColor(R.color.black_color));
                }

            }else {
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

    /**
     * Replaces the items. This does not notify; the caller must refresh the list.
     */
    public void addAll(List<WithBean> dataList) {
        list.clear();
        list.addAll(dataList);
    }
    /**
     * Copies only the cash rate. It must run before binding, and rows already shown are not
     * refreshed by this call.
     */
    public void add(WithList data){
        diamondList.setCash(data.getCash());
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView sum_rechang,price_rechange;
        LinearLayout rachager_linyout;
        CheckBox checkbox;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            sum_rechang=(TextView)itemView.findViewById(R.id.sum_rechang);
            price_rechange=(TextView)itemView.findViewById(R.id.price_rechange);
            rachager_linyout=(LinearLayout)itemView.findViewById(R.id.rachager_linyout);
            checkbox=(CheckBox)itemView.findViewById(R.id.checkbox);
            // Attached once per holder. getLayoutPosition reads the row the holder shows at tap
            // time, so recycling does not pin an old index.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are dropped while no listener is set.
                    if (onItemListener!= null){
                        onItemListener.onClick(v,getLayoutPosition(),list);
                    }
                }
            });
        }
    }
    public interface OnItemListener {
        void onClick(View v, int pos, List<WithBean> datas);
    }
}
