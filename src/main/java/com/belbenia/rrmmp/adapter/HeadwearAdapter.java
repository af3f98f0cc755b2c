/*
 * Shows DressBean headwear items as rows with an image, a name suffixed "/7天", a price and a
 * currency icon, plus a lock icon when the user's level is below the item's gradeid. Items with
 * gradetype 1 are checked against the noble level, and all others against the grade level; both
 * levels live in dressBeanList and are filled by add. On the first bind of position 0, and on
 * every click, the item's status is set to "1" (unlocked) or "2" (locked) and the item is posted
 * as a sticky EventBus event. The highlighted row is whichever index mPosition holds, changed only
 * through setmPosition.
 */
package com.belbenia.rrmmp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbenia.common.bean.DressBean;
import com.belbenia.common.bean.DressBeanList;
import com.belbenia.rrmmp.main.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HeadwearAdapter extends RecyclerView.Adapter<HeadwearAdapter.ViewHolder> {
    /**
     * Backing items; getList returns this same instance, so changes a caller makes to it show up
     * here after the next refresh.
     */
    List<DressBean> list = new ArrayList<>();
    Context context;
    private GetListener getListener;

    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted until
     * setmPosition is called.
     */
    private int mPosition;

    public List<DressBean> getList() {
        return list;
    }

    public HeadwearAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null root means the item root's layout_ attributes are not resolved
        // against the RecyclerView.
        View view = View.inflate(parent.getContext(), R.layout.head_item, null);
        return new ViewHolder(view);
    }

    /**
     * Starts false and is set true after the first onBindViewHolder call, whatever its position,
     * so the default-selection block below runs at most once per adapter and only if that first
     * bind is for position 0.
     */
    boolean flag;
    /**
     * Holds the user's noble and grade levels copied in by add, not list items; lock checks read
     * whatever it holds at bind or click time.
     */
    DressBeanList dressBeanList = new DressBeanList();

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Glide.with(context)
                .load(list.get(position).getImgurl())
                .apply(new RequestOptions().centerCrop())
                .into(holder.heard_image);//加载图片
        holder.hear_item.setText(list.get(position).getName() + "/7天");//商品名称

        holder.price_item.setText(list.get(position).getMoney());//价格
        // Moneytype "1" shows the money icon, and any other value shows the diamond icon.
        if (list.get(position).getMoneytype().equals("1")) {//钱
            holder.diamond.setBackgroundResource(R.mipmap.moeny);
        } else {//钻石
            holder.diamond.setBackgroundResource(R.mipmap.jewel);
        }
        // Example: noble 2 and item 0 with gradetype 1 and gradeid 3 gives 2 < 3, so the status is
        // "2" and the lock is shown. The event is sticky, so the display page still gets this
        // default item if it registers later.
        if (flag == false) {
            if (position == 0) {
                if (list.get(position).getGradetype() == 1) {//贵族类型
                    if (dressBeanList.getNoble() >= list.get(0).getGradeid()) {
                        list.get(position).setStatus("1");
                        EventBus.getDefault().postSticky(list.get(0));//传给展示页面
                        holder.lcok_image.setVisibility(View.GONE);//隐藏图标
                    } else {
                        list.get(position).setStatus("2");
                        EventBus.getDefault().postSticky(list.get(0));//传给展示页面
                        holder.lcok_image.setVisibility(View.VISIBLE);//显示图标
                    }

                } else {//等级
                    if (dressBeanList.getGrade() >= list.get(0).getGradeid()) {
                        list.get(position).setStatus("1");
                        EventBus.getDefault().postSticky(list.get(0));//传给展示页面
                        holder.lcok_image.setVisibility(View.GONE);//隐藏图标
                    } else {
                        list.get(position).setStatus("2");
                        EventBus.getDefault().postSticky(list.get(0));//传给展示页面
                        holder.lcok_image.setVisibility(View.VISIBLE);//显示图标
                    }
                }
                // The highlight check at the end of this method runs afterwards and decides the
                // final background.
                holder.head_linyout.setBackgroundResource(R.mipmap.pitchon);

            }
            flag = true;
        }

        // Lock visibility is recomputed on every bind because holders are recycled. Equal levels
        // count as unlocked: grade 5 against gradeid 5 hides the lock.
        if (list.get(position).getGradetype() == 1) {//判断贵族类型
            if (dressBeanList.getNoble() >= list.get(position).getGradeid()) {
                holder.lcok_image.setVisibility(View.GONE);
            } else {
                holder.lcok_image.setVisibility(View.VISIBLE);
            }
        } else {//等级类型
            if (dressBeanList.getGrade() >= list.get(position).getGradeid()) {
                holder.lcok_image.setVisibility(View.GONE);
            } else {
                holder.lcok_image.setVisibility(View.VISIBLE);
            }
        }


        // The position captured here comes from this bind; the notifyDataSetChanged below rebinds
        // every row, so each listener is replaced. getListener must be set before the first click.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.get(position).getGradetype() == 1) {//贵族类型
                    if (dressBeanList.getNoble() >= list.get(position).getGradeid()) {
                        list.get(position).setStatus("1");
                        EventBus.getDefault().postSticky(list.get(position));//传给展示页面
                        holder.lcok_image.setVisibility(View.GONE);
                    } else {
                        list.get(position).setStatus("2");
                        EventBus.getDefault().postSticky(list.get(position));//传给展示页面
                        holder.lcok_image.setVisibility(View.VISIBLE);
                    }
                } else {//等级类型
                    if (dressBeanList.getGrade() >= list.get(position).getGradeid()) {
                        list.get(position).setStatus("1");
                        EventBus.getDefault().postSticky(list.get(position));//传给展示页面
                        holder.lcok_image.setVisibility(View.GONE);
                    } else {
                        list.get(position).setStatus("2");
                        EventBus.getDefault().postSticky(list.get(position));//传给展示页面
                        holder.lcok_image.setVisibility(View.VISIBLE);
                    }
                }
                getListener.onClick(position);
                notifyDataSetChanged();
            }
        });
        //选中项高亮
        if (position == getmPosition()) {
            holder.head_linyout.setBackgroundResource(R.mipmap.pitchon);

        } else {

            holder.head_linyout.setBackgroundColor(Color.WHITE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Appends without notifying; the caller must trigger a refresh.
     */
    public void addAll(List<DressBean> dataList) {
        list.addAll(dataList);
    }

    /**
     * Copies only the noble and grade levels and does not redraw, so rows keep their old lock
     * state until the next bind.
     */
    public void add(DressBeanList data) {
        dressBeanList.setNoble(data.getNoble());
        dressBeanList.setGrade(data.getGrade());
    }

    /**
     * Receives the clicked adapter position after the status update and sticky post.
     */
    public interface GetListener {
        void onClick(int position);
    }

    public void setGetListener(GetListener getListener) {
        this.getListener = getListener;
    }


    /**
     * Looks up the head_item child views once so that binding does not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView heard_image;

        private TextView hear_item;

        private LinearLayout linyout_contr;

        private TextView price_item;

        private ImageView diamond;

        private RelativeLayout head_linyout;

        private ImageView lcok_image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            heard_image = (SimpleDraweeView) itemView.findViewById(R.id.heard_image);
            hear_item = (TextView) itemView.findViewById(R.id.hear_item);
            linyout_contr = (LinearLayout) itemView.findViewById(R.id.linyout_contr);
            price_item = (TextView) itemView.findViewById(R.id.price_item);
            diamond = (ImageView) itemView.findViewById(R.id.diamond);
            head_linyout = (RelativeLayout) itemView.findViewById(R.id.head_linyout);
            lcok_image = (ImageView) itemView.findViewById(R.id.lcok_image);
        }
    }

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }
}
