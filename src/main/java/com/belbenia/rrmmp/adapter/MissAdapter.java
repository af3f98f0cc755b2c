/*
 * Shows MissionBean tasks with a name, coin and experience icons and amounts, and one of three
 * status views chosen by the bean's flag. Only the accomplish view has a click handler, and it
 * passes the position and the adapter's list to the CallBack set through setCallBack. addAll
 * replaces the list contents without notifying RecyclerView.
 */
package com.belbenia.rrmmp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belbenia.common.bean.MissionBean;
import com.belbenia.rrmmp.main.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class MissAdapter extends RecyclerView.Adapter<MissAdapter.ViewHolder> {
    public CallBack callBack;
    List<MissionBean> list = new ArrayList<>();
    Context context;
    public MissAdapter(Context context) {
        this.context=context;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.miss_item, parent,false);
        return new MissAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.task_name.setText(list.get(position).getName());
        holder.money_item.setImageURI(list.get(position).getCoinpic());
        holder.experience.setImageURI(list.get(position).getExpic());
        holder.moeny_sum.setText("金币" + list.get(position).getCoin());
        holder.signex.setText("经验" + list.get(position).getEx());
        // Each flag makes exactly one of the three status views visible: "1" shows go_phone, "2"
        // shows accomplish_phone, and any other value shows received_phone with sum set to "1/1".
        // getFlag must not return null, because equals is called on it. The first two cases
        // restore sumDefault so that a recycled row that last showed "1/1" goes back to the
        // layout's text.
        if (list.get(position).getFlag().equals("1")) {
            holder.go_phone.setVisibility(View.VISIBLE);
            holder.sum.setText(holder.sumDefault);
            holder.accomplish_phone.setVisibility(View.GONE);
            holder.received_phone.setVisibility(View.GONE);
        } else if (list.get(position).getFlag().equals("2")) {
            holder.accomplish_phone.setVisibility(View.VISIBLE);
            holder.sum.setText(holder.sumDefault);
            holder.go_phone.setVisibility(View.GONE);
            holder.received_phone.setVisibility(View.GONE);
        } else {
            holder.received_phone.setVisibility(View.VISIBLE);
            holder.sum.setText("1/1");
            holder.accomplish_phone.setVisibility(View.GONE);
            holder.go_phone.setVisibility(View.GONE);
        }
        // The listener is attached on every row, but a GONE view takes no clicks, so it fires only
        // for flag "2"; callBack must be set before then.
        holder.accomplish_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.Back(position,list);

            }
        });

    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The isEmpty check only skips clearing an already empty list; in both cases the list ends up
     * holding exactly the items of dataList.
     */
    public void addAll(List<MissionBean> dataList) {
        if (!list.isEmpty()) {
            list.clear();
        }
        list.addAll(dataList);
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView task_name;//任务名称
        SimpleDraweeView money_item;//金币
        SimpleDraweeView experience;//经验
        TextView moeny_sum;//金币总数
        TextView signex;//经验总数
        TextView go_phone;
        TextView accomplish_phone;
        TextView received_phone;
        TextView sum;
        /**
         * Text of sum as inflated from the layout, read once when the holder is created and before
         * any bind can overwrite it.
         */
        CharSequence sumDefault;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            task_name = (TextView) itemView.findViewById(R.id.task_name);
            money_item = (SimpleDraweeView) itemView.findViewById(R.id.money_item);
            experience = (SimpleDraweeView) itemView.findViewById(R.id.experience);
            moeny_sum = (TextView) itemView.findViewById(R.id.moeny_sum);
            signex = (TextView) itemView.findViewById(R.id.ex_item);
            go_phone = (TextView) itemView.findViewById(R.id.go_phone);
            accomplish_phone = (TextView) itemView.findViewById(R.id.accomplish_phone);
            received_phone = (TextView) itemView.findViewById(R.id.received_phone);
            sum = (TextView) itemView.findViewById(R.id.sum);
            sumDefault = sum.getText();
        }
    }

    public interface CallBack{
        void Back(int positon, List<MissionBean> beanList);
    }
    public void  setCallBack(CallBack callBack){
        this.callBack=callBack;
    }
}
