/*
 * Shows ranking rows of RoomUserConModel: avatar, login name, grade image, sex badge, amount, rank
 * number and grade id. The adapter owns its list. addAll replaces the contents and clear empties
 * them, but neither notifies RecyclerView, so callers must call a notify method afterwards.
 */
package com.belbenia.rrmmp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belbenia.common.bean.RoomUserConModel;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.third.Helper;

import java.util.ArrayList;
import java.util.List;

public class RoomRankAdapter extends RecyclerView.Adapter<RoomRankAdapter.ViewHolder> {
    /**
     * The list starts empty, so getItemCount returns 0 before any data is added.
     */
    List<RoomUserConModel> list = new ArrayList<>();

    Context context;

    private int num = 0;

    public RoomRankAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RoomRankAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with false keeps the row's layout params while leaving
        // attachment to RecyclerView.
        View inflate = LayoutInflater.from(context).inflate(R.layout.rank_item, parent, false);
        return new RoomRankAdapter.ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RoomRankAdapter.ViewHolder holder, int position) {

        Helper.loadHead(context, list.get(position).getPic(), holder.rank_image);
        holder.rank_name.setText(list.get(position).getLoginname());
        // The grade image loads only for a non-empty goldcoin. Otherwise the view is cleared.
        if (!TextUtils.isEmpty(list.get(position).getGoldcoin())) {
            Glide.with(context).load(list.get(position).getGoldcoin()).into(holder.grade);
        } else {
            // Clearing cancels any pending load on a recycled holder, and nulling the drawable
            // removes the previous row's image.
            Glide.with(context).clear(holder.grade);
            holder.grade.setImageDrawable(null);
        }
        // Sex 1 shows the man icon, 2 the woman icon, and anything else the asexuality icon.
        if (list.get(position).getSex() == 1) {
            holder.rank_sex.setBackgroundResource(R.mipmap.man);
        } else if (list.get(position).getSex() == 2) {
            holder.rank_sex.setBackgroundResource(R.mipmap.woman);
        } else {
            holder.rank_sex.setBackgroundResource(R.mipmap.asexuality);

        }
        holder.rank_sum.setText(list.get(position).getNum() + "");
        // 4 + position is added before the string is appended, so position 0 shows "4" and
        // position 2 shows "6".
        holder.rank_num.setText(4 + position + "");
        holder.terminus.setText(list.get(position).getGradeid()+"");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces rather than appends, because old entries are cleared first. A null dataList throws
     * in addAll after the list has already been emptied.
     */
    public void addAll(List<RoomUserConModel> dataList) {
        if (!list.isEmpty()) {
            list.clear();
        }
        list.addAll(dataList);
    }

    public void clear() {
        if (!list.isEmpty()) {
            list.clear();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView rank_image;
        private TextView rank_name;
        private ImageView grade;
        private TextView terminus;
        private ImageView rank_sex;
        private TextView rank_sum;
        private TextView rank_num;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            rank_image = itemView.findViewById(R.id.rank_image);
            rank_name = itemView.findViewById(R.id.rank_name);
            grade = itemView.findViewById(R.id.grade);
            rank_sex = itemView.findViewById(R.id.rank_sex);
            rank_sum = itemView.findViewById(R.id.rank_sum);
            // The rank number is shown in the view whose id is num.
            rank_num = itemView.findViewById(R.id.num);
            terminus = itemView.findViewById(R.id.terminus);
        }

    }
}
