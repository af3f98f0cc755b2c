/*
 * Lists headwear items and tracks one selected item by its image URL in url, where an empty url
 * means nothing is selected. A click on an item with a non-empty tt toggles it. If the item isn't
 * selected, it becomes selected and is posted as a sticky EventBus event; if it already is, a
 * blank MedressBean is posted and the selection cleared. Every click then reports the position,
 * list and url to the GetListener and redraws all rows, so the pitchon highlight follows url.
 */
package com.belbenia.rrmmp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbenia.common.bean.MedressBean;
import com.belbenia.common.util.DateUtil;
import com.belbenia.common.util.im.log.LogUtil;
import com.belbenia.rrmmp.main.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MeHeadwearAdapter extends RecyclerView.Adapter<MeHeadwearAdapter.ViewHolder>{
    List<MedressBean>  list = new ArrayList<>();
    Context context;
    private int mPosition;
    /**
     * Starts empty, so no row is highlighted; setUrl lets a caller preselect an item by its image
     * URL.
     */
    String url ="";
    /**
     * Blank bean posted on deselection, so sticky subscribers receive an empty item in place of
     * the last one selected.
     */
    MedressBean medressBean = new MedressBean();

    public MeHeadwearAdapter(Context context) {
        this.context = context;
    }


    public void  setUrl(String url) {
        this.url = url;
    }
    public List<MedressBean> getList() {
        return list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's layout_ attributes in mehead_item are dropped and
        // the RecyclerView applies its default layout params.
        View view = View.inflate(parent.getContext(), R.layout.mehead_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        Glide.with(context).load(list.get(position).getImgurl()).apply(new RequestOptions().centerCrop()).into(holder.heard_image);
        holder.hear_item.setText(list.get(position).getName());
        // An empty tt gets a fixed label and makes the item unselectable. Otherwise tt is read as
        // a whole number of seconds for DateUtil.secondToTime, and a non-numeric value throws
        // NumberFormatException.
        final String tt = list.get(position).getTt();
        if(TextUtils.isEmpty(tt)){
            holder.onprobation.setText("未解封");
        }else{
        holder.onprobation.setText("剩余"+ DateUtil.secondToTime(Long.valueOf(tt))+"秒");}
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with url empty, clicking A posts A and sets url to A's image. Clicking
                // A again posts the blank bean and empties url, while clicking B instead posts B
                // and moves url to B's image.
                if(!TextUtils.isEmpty(tt)){
                    if(!TextUtils.isEmpty(url)) {
                        if(url.equals(list.get(position).getImgurl())){
                            EventBus.getDefault().postSticky(medressBean);
                            url="";
                        }else{
                            EventBus.getDefault().postSticky(list.get(position));
                            url = list.get(position).getImgurl();
                        }

                    }else{
                        EventBus.getDefault().postSticky(list.get(position));
                        url = list.get(position).getImgurl();
                    }

                }

         LogUtil.d("点击条目是"+position,list.get(position).getName());
                // getListener has to be set before any click, since it is called without a null
                // check; it receives url after the toggle.
                getListener.onClick(position,list,url);
                // Redraws every row so both the previously selected and newly selected backgrounds
                // update.
                notifyDataSetChanged();
            }
        });
       // Rows whose image URL equals url get the pitchon background; all other rows, and every row
       // when url is empty, are white.
       if(!TextUtils.isEmpty(url)){
            if(url.equals(list.get(position).getImgurl())){
                holder.head_linyout.setBackgroundResource(R.mipmap.pitchon);
            }else{
                holder.head_linyout.setBackgroundColor(Color.WHITE);
            }
        }else {
            holder.head_linyout.setBackgroundColor(Color.WHITE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the items without notifying the RecyclerView and leaves url unchanged.
     */
    public void addAll(List<MedressBean> dataList) {
        list.clear();
        list.addAll(dataList);

    }

    public class ViewHolder extends RecyclerView.ViewHolder  {
        private SimpleDraweeView heard_image;
        private TextView hear_item;
        private TextView onprobation;
        private LinearLayout head_linyout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            heard_image = (SimpleDraweeView)itemView.findViewById(R.id.heard_image);
            hear_item = (TextView)itemView.findViewById(R.id.hear_item);
           onprobation =  (TextView)itemView.findViewById(R.id.onprobation);
           head_linyout = (LinearLayout)itemView.findViewById(R.id.head_linyout);


        }
    }

    /**
     * Receives every item click, including clicks on items with an empty tt that change nothing.
     */
    private  GetListener getListener;
    public  void setGetListener(GetListener getListener) {
        this.getListener = getListener;
    }
    public   interface GetListener {
        void onClick(int position, List<MedressBean> list, String url);
    }

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }
}
