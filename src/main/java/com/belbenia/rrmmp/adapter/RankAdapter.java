/*
 * Shows a user contribution ranking in a RecyclerView: one-based rank, avatar, name, grade badge,
 * total, grade id and a sex icon. The first three rows hide one layout block that later rows show.
 * Tapping a row posts the user's id as a sticky DynamBean on EventBus and opens the personal page
 * by route with the same id. addAll and clear change the backing list without notifying, so the
 * caller must trigger a redraw.
 */
package com.belbenia.rrmmp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbenia.common.bean.ContributionBean;
import com.belbenia.common.bean.DynamBean;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.third.Helper;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RankAdapter extends RecyclerView.Adapter<RankAdapter.ViewHolder> {

    Context context;

    public RankAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rank_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Rows are recycled, so every position sets this visibility explicitly; positions 0 to 2
        // hide the block and all later ones show it.
        if (position == 0 || position == 1 || position == 2) {
            holder.linyout.setVisibility(View.GONE);
        } else {
            holder.linyout.setVisibility(View.VISIBLE);
        }
        // Rank is one-based: position 0 shows 1.
        holder.num.setText(position + 1 + "");
        Helper.loadHead(context, list.get(position).getPic(), holder.rank_image);
        holder.rank_name.setText(list.get(position).getLoginname());
        // An empty grade badge URL clears the badge.
        if (!TextUtils.isEmpty(list.get(position).getGoldcoin())) {
            Glide.with(context)
                    .load(list.get(position).getGoldcoin())
                    .apply(new RequestOptions().centerCrop())
                    .into(holder.grade);
        } else {
            // Clearing also cancels any load still pending for this recycled view from an earlier
            // row.
            Glide.with(context).clear(holder.grade);
        }
        holder.rank_sum.setText(list.get(position).getNum() + "");
        holder.terminus.setText(list.get(position).getGradeid() + "");
        // Sex "1" and "2" pick the matching icons; any other value gets the neutral icon.
        if (list.get(position).getSex().equals("1")) {
            holder.rank_sex.setBackgroundResource(R.mipmap.man);
        } else if (list.get(position).getSex().equals("2")) {
            holder.rank_sex.setBackgroundResource(R.mipmap.woman);

        } else {
            holder.rank_sex.setBackgroundResource(R.mipmap.asexuality);

        }
        // The listener captures the bind-time position and reads the list at that index when
        // tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                DynamBean dynamBean = new DynamBean();
                dynamBean.setUserid(list.get(position).getId());
                // Posted sticky so a subscriber that registers after the navigation below still
                // receives the user id.
                EventBus.getDefault().postSticky(dynamBean);
                ARouter.getInstance().build("/main/PersonalActivity")
                        .withString("get_id", dynamBean.getUserid())
                        .navigation();

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {


        private ImageView rank_sex;
        private SimpleDraweeView rank_image;
        private TextView rank_name;
        private SimpleDraweeView grade;

        private TextView terminus;
        private ImageView mieli;
        private LinearLayout linyout;

        private TextView num;
        private TextView rank_sum;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rank_image = (SimpleDraweeView) itemView.findViewById(R.id.rank_image);
            rank_name = (TextView) itemView.findViewById(R.id.rank_name);
            rank_sex = (ImageView) itemView.findViewById(R.id.rank_sex);
            num = (TextView) itemView.findViewById(R.id.num);
            rank_sum = (TextView) itemView.findViewById(R.id.rank_sum);
            grade = (SimpleDraweeView) itemView.findViewById(R.id.grade);
            mieli = (ImageView) itemView.findViewById(R.id.mieli);
            linyout = itemView.findViewById(R.id.linyout);
            rank_sum = (TextView) itemView.findViewById(R.id.rank_sum);
            terminus = (TextView) itemView.findViewById(R.id.terminus);
        }
    }

    /**
     * Backing list, read by position in onBindViewHolder; addAll replaces its contents.
     */
    List<ContributionBean> list = new ArrayList<>();

    public void addAll(List<ContributionBean> dataList) {
        if (!list.isEmpty()) {
            list.clear();
        }
        list.addAll(dataList);
    }

    /**
     * Empties the list without notifying the RecyclerView, so the caller must trigger a redraw.
     */
    public void clear() {
        if (!list.isEmpty()) {
            list.clear();
        }
    }

}
