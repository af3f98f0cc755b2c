/*
 * Shows MedressBean images with a name and a time label, and lets at most one image URL be
 * selected at a time. The selection is held as the URL string url rather than as a position:
 * setUrl can preset it, a tap toggles it, and binding highlights each row whose image URL equals
 * it. After each tap, the GetListener set through setGetListener receives the position, the list
 * and the new url (an empty string when deselected), and then every row is redrawn.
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
import com.belbenia.rrmmp.main.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class MeveicelAdapter extends RecyclerView.Adapter<MeveicelAdapter.ViewHolder> {
    List<MedressBean> list=new ArrayList<>();
    private GetListener getListener;
    private int mPosition;
    Context context;
    String url;
    public  MeveicelAdapter(Context context){
        this.context=context;
    }



    /**
     * Presets the selected URL; rows pick it up only when they are next bound, since nothing is
     * notified here.
     */
    public void setUrl(String url) {
        this.url = url;

    }


    @NonNull
    @Override
    public MeveicelAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.mehead_item, null);

        return new MeveicelAdapter.ViewHolder(view);

    }



    @Override
    public void onBindViewHolder(@NonNull MeveicelAdapter.ViewHolder holder, final int position) {
        Glide.with(context).load(list.get(position).getImgurl()).apply(new RequestOptions().centerCrop()).into(holder.heard_image);
        holder.hear_item.setText(list.get(position).getName());
        // An empty or null tt shows a fixed label; otherwise tt is parsed with Long.valueOf, so
        // non-numeric text throws NumberFormatException, and DateUtil.secondToTime formats it
        // inside the remaining-time text.
        String tt =list.get(position).getTt();
        if(TextUtils.isEmpty(tt)){
            holder.onprobation.setText("未解封");
        }else{
            String second = DateUtil.secondToTime(Long.valueOf(tt));
            holder.onprobation.setText("剩余"+second+"秒");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggles the selection: tapping the image already selected clears url to an empty
                // string, and tapping any other image selects it. Example: with url equal to A,
                // tapping A gives "" and tapping B gives B; with url empty, tapping A gives A.
                if(!TextUtils.isEmpty(url)){
                    if(url.equals(list.get(position).getImgurl())){

                            url = "";


                    }else {
                        url = list.get(position).getImgurl();
                    }
                }else {
                    url = list.get(position).getImgurl();
                }
                // The listener is called without a null check, so setGetListener must be called
                // before any row is tapped; notifyDataSetChanged then rebinds every row so the old
                // highlight is cleared and the new one drawn.
                getListener.onClick(position,list,url);
                notifyDataSetChanged();
            }
        });

        // Every bind sets the background on both branches because views are recycled, and a row
        // that once showed pitchon would otherwise keep it.
        if(!TextUtils.isEmpty(url)){
            if(  url.equals(list.get(position).getImgurl())){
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
        public class ViewHolder extends RecyclerView.ViewHolder {
            private SimpleDraweeView heard_image;
            private TextView hear_item;
            private TextView onprobation;
            private LinearLayout head_linyout;
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                heard_image=(SimpleDraweeView)itemView.findViewById(R.id.heard_image);
                hear_item=(TextView)itemView.findViewById(R.id.hear_item);
                onprobation=(TextView)itemView.findViewById(R.id.onprobation);
                head_linyout=(LinearLayout)itemView.findViewById(R.id.head_linyout);
            }
        }
        /**
         * No change notification is sent, so callers notify the adapter after replacing the data.
         */
        public void addAll(List<MedressBean> dataList){
            //刷新数据，清空集合添加
            list.clear();
           list.addAll(dataList);
        }
    public void setGetListener(GetListener onClickListener) {
        this.getListener= onClickListener;
    }
    public interface GetListener {
        void onClick(int position, List<MedressBean> dataList, String url1);
    }


    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }
}
