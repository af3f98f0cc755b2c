/*
 * Shows dress items, each with an image, name, price, currency icon and a lock overlay that is
 * hidden only when the user's level reaches the item's gradeid. The user's noble and grade levels
 * come in through add, and the items through addAll. Gradetype 1 is compared against noble, and
 * any other gradetype against grade. Tapping an item sets its status to "4" when unlocked or "3"
 * when locked, posts the item as a sticky EventBus event and reports the position to the
 * GetListener. The highlighted row is the one at mPosition, which only setmPosition changes.
 */
package com.belbenia.rrmmp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belbenia.common.bean.DressBean;
import com.belbenia.common.bean.DressBeanList;
import com.belbenia.rrmmp.main.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VerwearAdapter extends RecyclerView.Adapter<VerwearAdapter.ViewHolder>{
    Context context;
    List<DressBean> list=new ArrayList<>();
    /**
     * Holds only the noble and grade values copied in by add; the lock checks read it on every
     * bind and click.
     */
    DressBeanList dressBeanList = new DressBeanList();
    /**
     * Stays false until the first onBindViewHolder call of the adapter's life and is never reset,
     * so the preselection block runs once.
     */
    boolean flag;
    /**
     * Index of the highlighted row; it starts at 0, matching the first-item preselection.
     */
    private int mPosition;
    public VerwearAdapter(Context context){
        this.context=context;
    }
    /**
     * Returns the adapter's own list, so the statuses set by binds and clicks are visible to the
     * caller through it.
     */
    public List<DressBean> getList(){
        return list;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view=View.inflate(parent.getContext(), R.layout.verwear_item,null);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,  int position) {
        RequestOptions options=new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context).load(list.get(position).getImgurl()).apply(options).into(holder.heard_image);
        holder.hear_item.setText(list.get(position).getName()+"/7天");
        holder.price_item.setText(list.get(position).getMoney());
        // Moneytype "1" picks one currency icon, and any other value picks the other.
        if (list.get(position).getMoneytype().equals("1")){
            holder.diamond.setBackgroundResource(R.mipmap.moeny);
        }else {
            holder.diamond.setBackgroundResource(R.mipmap.jewel);
        }
        // On the first bind, the first item is preselected and its status set
        if (!flag){
            // flag is set after the first bind whatever its position, so if some other row is
            // bound first, item 0 never gets a status from this block.
            if (position == 0) {
                if (list.get(position).getGradetype() == 1){
                    // For example, noble 3 with gradeid 5 gives 3 >= 5 false, so the item is
                    // locked: status "3", overlay shown. With gradeid 2 it is unlocked: status
                    // "4", overlay hidden.
                    if (dressBeanList.getNoble()>=list.get(0).getGradeid()){
                        list.get(position).setStatus("4");
                        holder.verwear_image.setVisibility(View.GONE);
                    }else {
                        list.get(position).setStatus("3");
                        holder.verwear_image.setVisibility(View.VISIBLE);
                    }
                }else{
                    if (dressBeanList.getGrade()>=list.get(0).getGradeid()){
                        list.get(position).setStatus("4");
                        holder.verwear_image.setVisibility(View.GONE);
                    }else {
                        list.get(position).setStatus("3");
                        holder.verwear_image.setVisibility(View.VISIBLE);
                    }
                }
                // The mPosition check at the end of the bind overwrites this highlight, keeping it
                // only while mPosition is 0.
                holder.head_linyout.setBackgroundResource(R.mipmap.pitchon);
            }
            flag = true;
        }
        // Repeats the lock check for every row, because a recycled view may still carry another
        // item's overlay state.
        if (list.get(position).getGradetype() == 1){
            if (dressBeanList.getNoble()>=list.get(position).getGradeid()){
                holder.verwear_image.setVisibility(View.GONE);
            }else {
                holder.verwear_image.setVisibility(View.VISIBLE);
            }
        }else{
            if (dressBeanList.getGrade()>=list.get(position).getGradeid()){
                holder.verwear_image.setVisibility(View.GONE);
            }else {
                holder.verwear_image.setVisibility(View.VISIBLE);
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the same level test as the bind. Every branch first sets the overlay to
                // GONE, then settles on GONE for unlocked items and VISIBLE for locked ones after
                // the sticky post. The item is posted after its status is set, so subscribers see
                // "4" or "3" on it.
                if (list.get(position).getGradetype() == 1){
                    if (dressBeanList.getNoble()>=list.get(position).getGradeid()){
                        list.get(position).setStatus("4");
                        holder.verwear_image.setVisibility(View.GONE);
                        EventBus.getDefault().postSticky(list.get(position));
                        holder.verwear_image.setVisibility(View.GONE);
                    }else {
                        list.get(position).setStatus("3");
                        holder.verwear_image.setVisibility(View.GONE);
                        EventBus.getDefault().postSticky(list.get(position));
                        holder.verwear_image.setVisibility(View.VISIBLE);
                    }
                }else{
                    if (dressBeanList.getGrade()>=list.get(position).getGradeid()){
                        list.get(position).setStatus("4");
                        holder.verwear_image.setVisibility(View.GONE);
                        EventBus.getDefault().postSticky(list.get(position));
                        holder.verwear_image.setVisibility(View.GONE);
                    }else {
                        list.get(position).setStatus("3");
                        holder.verwear_image.setVisibility(View.GONE);
                        EventBus.getDefault().postSticky(list.get(position));
                        holder.verwear_image.setVisibility(View.VISIBLE);
                    }
                }
                // getListener is called without a null check, so setGetListener must run before
                // any tap.
                getListener.onClick(position);
                // Redraws all rows; the highlight moves only if the listener has passed the tapped
                // position to setmPosition.
                notifyDataSetChanged();
            }
        });
        if (position == getmPosition()){
            holder.head_linyout.setBackgroundResource(R.mipmap.pitchon);
        }else{
            holder.head_linyout.setBackgroundColor(Color.WHITE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public void addAll(List<DressBean> dataList) {
        list.addAll(dataList);
    }

    /**
     * Copies only noble and grade, so call it before items are bound; rows already shown are not
     * refreshed by this call.
     */
    public void add(DressBeanList data){
        dressBeanList.setNoble(data.getNoble());
        dressBeanList.setGrade(data.getGrade());
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        private SimpleDraweeView heard_image;
        private TextView hear_item, price_item;
        private ImageView diamond;
        private RelativeLayout head_linyout;
        private ImageView verwear_image;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        heard_image=(SimpleDraweeView) itemView.findViewById(R.id.heard_image);
        hear_item=(TextView)itemView.findViewById(R.id.hear_item);
        price_item=(TextView)itemView.findViewById(R.id.price_item);
        diamond=(ImageView) itemView.findViewById(R.id.diamond);
        head_linyout=(RelativeLayout)itemView.findViewById(R.id.head_linyout);
        verwear_image=(ImageView) itemView.findViewById(R.id.verwear_image);
        }
    }
    public interface GetListener{
        void onClick(int positon);
    }
    private GetListener getListener;
    public void setGetListener(GetListener getListener){
        this.getListener=getListener;
    }

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }
}
