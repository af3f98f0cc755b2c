/*
 * Binds a list of DayBean tasks into rows that show a name, coin and experience icons with their
 * amounts, and one of three action labels chosen by the bean's flag. addAll replaces the backing
 * list but does not notify, so callers must refresh the view afterwards. The only interaction it
 * reports is a tap on the accomplish label, which goes to the CallBack registered through
 * setCallBack along with the row position and the full list.
 */
package com.belbenia.rrmmp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belbenia.common.bean.DayBean;
import com.belbenia.rrmmp.main.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class Everydapter extends RecyclerView.Adapter<Everydapter.ViewHolder> {
    /**
     * Backing list read by every bind; addAll clears and refills this same instance, so the list
     * handed to the callback is always this object.
     */
    List<DayBean> list = new ArrayList<>();
    Context context;

    public Everydapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.every_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.task_name.setText(list.get(position).getName());
        holder.money_item.setImageURI(list.get(position).getCoinpic());
        holder.experience.setImageURI(list.get(position).getExpic());
        holder.moeny_sum.setText("金币" + list.get(position).getCoin());
        holder.signex.setText("经验" + list.get(position).getEx());
        // Resets the progress text to the value captured from the inflated layout, so a recycled
        // holder that last showed a flag "3" row does not carry that text over.
        holder.sum.setText(holder.sumDefault);
        // The flag picks which label is visible: "1" shows go_task, "2" shows accomplish_go and
        // "3" shows received_go, and each branch hides the other two.
        if (list.get(position).getFlag().equals("1")) {
            holder.go_task.setVisibility(View.VISIBLE);
            holder.accomplish_go.setVisibility(View.GONE);
            holder.received_go.setVisibility(View.GONE);
        } else if (list.get(position).getFlag().equals("2")) {
            holder.accomplish_go.setVisibility(View.VISIBLE);
            holder.go_task.setVisibility(View.GONE);
            holder.received_go.setVisibility(View.GONE);
        } else if (list.get(position).getFlag().equals("3")) {
            // Only state "3" changes the progress text from the layout's default.
            holder.sum.setText("1/1");
            holder.received_go.setVisibility(View.VISIBLE);
            holder.go_task.setVisibility(View.GONE);
            holder.accomplish_go.setVisibility(View.GONE);
        }
        // Only accomplish_go, which is visible for flag "2", gets a listener, and it is replaced
        // on every bind; callBack is invoked directly, so setCallBack must run before such a row
        // can be tapped.
        holder.accomplish_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.Back(position, list);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces rather than appends: after the clear and the add, the list holds exactly dataList's
     * items in their order.
     */
    public void addAll(List<DayBean> dataList) {
        if (!list.isEmpty()) {
            list.clear();
        }
        list.addAll(dataList);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView task_name;
        SimpleDraweeView money_item;
        SimpleDraweeView experience;
        TextView moeny_sum;
        TextView signex;
        TextView go_task;
        TextView accomplish_go;
        TextView received_go;
        TextView sum;
        CharSequence sumDefault;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            task_name = itemView.findViewById(R.id.task_name);
            money_item = itemView.findViewById(R.id.money_item);
            experience = itemView.findViewById(R.id.experience);
            moeny_sum = itemView.findViewById(R.id.moeny_sum);
            signex = itemView.findViewById(R.id.ex_item);
            go_task = itemView.findViewById(R.id.go_task);
            accomplish_go = itemView.findViewById(R.id.accomplish_go);
            received_go = itemView.findViewById(R.id.received_go);
            sum = itemView.findViewById(R.id.sum);
            // Captured once per holder, before any bind changes the text, so it always keeps the
            // layout's original progress text.
            sumDefault = sum.getText();
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public CallBack callBack;

    public interface CallBack {
        void Back(int position, List<DayBean> list);
    }
}
