/*
 * Binds each quantity entry of the caller's list to a row showing its count and name. On a tap, it
 * passes the row's current adapter position and the list to the registered CallBack. The callback
 * is read at tap time, so it may be set after rows are bound; until then, taps do nothing.
 */
package com.belbenia.rrmmp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belbenia.common.bean.Sendsum;
import com.belbenia.rrmmp.main.R;

import java.util.List;

/**
 * The gift quantities of the gift pop-up: each row shows a count and its name. A tap hands the
 * row and the list to the CallBack. The caller's list is kept, not copied.
 */
public class GiftNumAdapter extends RecyclerView.Adapter<GiftNumAdapter.GiftNumHolder> {

    private Context context;
    private List<Sendsum> list;
    private CallBack callBack;

    /**
     * Receives the tapped index and the same list the adapter shows, so the receiver can look up
     * the chosen entry.
     */
    public interface CallBack {
        void Back(int i, List<Sendsum> list);
    }

    public GiftNumAdapter(Context context, List<Sendsum> list) {
        this.context = context;
        this.list = list;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @NonNull
    @Override
    public GiftNumHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.im_item_gift_num, parent, false);
        return new GiftNumHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GiftNumHolder holder, int position) {
        Sendsum sendsum = list.get(position);
        holder.count.setText(sendsum.getCount());
        holder.name.setText(sendsum.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    // getAdapterPosition gives the row's current place rather than its place at
                    // bind time; RecyclerView returns NO_POSITION (-1) if the row has just been
                    // removed.
                    callBack.Back(holder.getAdapterPosition(), list);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class GiftNumHolder extends RecyclerView.ViewHolder {

        private TextView count;
        private TextView name;

        public GiftNumHolder(View itemView) {
            super(itemView);
            count = itemView.findViewById(R.id.gift_num_count);
            name = itemView.findViewById(R.id.gift_num_name);
        }
    }
}
