/*
 * Shows nearby users in a RecyclerView, one row per NearbyBean, with avatar, name, distance,
 * signature and gender icon. Rows are added with addAll and removed with clear. Neither method
 * notifies RecyclerView, so the caller must call a notify method afterwards. Tapping a row posts a
 * sticky DynamBean holding that user's id on the default EventBus, then routes to
 * /main/PersonalActivity with the same id under "get_id".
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.belbenia.common.bean.DynamBean;
import com.belbenia.common.bean.NearbyBean;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.third.Helper;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NearbyAdapter  extends RecyclerView.Adapter<NearbyAdapter.ViewHolder> {

    Context context;
    /**
     * Owned by the adapter and never replaced; addAll and clear change it in place, so
     * getItemCount reflects it directly.
     */
    List<NearbyBean> list=new ArrayList<>();
    public NearbyAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // while leaving the attaching to RecyclerView itself.
        View view= LayoutInflater.from(context).inflate(R.layout.near_item,parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Helper.loadHead(context,list.get(position).getPic(),holder.simple_image);
        holder.near_name.setText(list.get(position).getLoginname());

        // getJuli is a numeric string in kilometres. When it is null, the distance text is
        // cleared.
        if (list.get(position).getJuli()!=null){
            // Below 500 metres the value is shown in metres, otherwise in kilometres, both with
            // one decimal in the default locale. For example "0.35" becomes 350 and "350.0m",
            // "0.6" becomes 600 and "0.6km", and "1.234" becomes "1.2km".
            if (Float.parseFloat(list.get(position).getJuli()) * 1000 <500){
                holder.juli.setText(String.format("%.1f", Float.parseFloat(list.get(position).getJuli()) * 1000) + "m");
            }else{
                holder.juli.setText(String.format("%.1f", Float.parseFloat(list.get(position).getJuli())) + "km");

            }
        }else{
            // Rows are recycled, so the previous row's distance must be cleared or it would stay
            // on screen.
            holder.juli.setText("");
        }
        // A null or empty signature falls back to a fixed placeholder line.
        if (list!=null&&!TextUtils.isEmpty(list.get(position).getMysign())){
            holder.near_signature.setText(list.get(position).getMysign());
        }else{
            holder.near_signature.setText("这家伙很懒, 什么都没留下~");
        }

     // "1" and "2" pick the gendered icons and any other non-null value gets the neutral icon.
     // When sex is null, the icon is cleared.
     if (list.get(position).getSex()!=null){
         if (list.get(position).getSex().equals("1")){
             holder.sex_image.setBackgroundResource(R.mipmap.man);
         }else if (list.get(position).getSex().equals("2")){
             holder.sex_image.setBackgroundResource(R.mipmap.woman);
         } else {
             holder.sex_image.setBackgroundResource(R.mipmap.asexuality);
         }
     }else{
         // Resource id 0 removes the background, so a recycled row does not keep the previous
         // icon.
         holder.sex_image.setBackgroundResource(0);
     }
        // The listener is replaced on every bind and keeps the position that was bound here.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DynamBean dynamBean = new DynamBean();
                dynamBean.setUserid(list.get(position).getId());
                // Sticky posting keeps this DynamBean on EventBus for subscribers that register
                // after the call.
                EventBus.getDefault().postSticky(dynamBean);
            //跳转到个人
                ARouter.getInstance().build("/main/PersonalActivity").withString("get_id",dynamBean.getUserid()).navigation();

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addAll(List<NearbyBean> data) {
        list.addAll(data);
    }

    public void clear(){
        list.clear();
    }

    /**
     * Looks up each child view once per inflated row, so binding only sets values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        private SimpleDraweeView simple_image;
        private TextView near_name;
        private TextView juli;
        private ImageView sex_image;
        private TextView near_signature;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            simple_image = (SimpleDraweeView) itemView.findViewById(R.id.simple_image);
            near_name = (TextView) itemView.findViewById(R.id.near_name);
            juli=(TextView) itemView.findViewById(R.id.juli);
            sex_image = (ImageView) itemView.findViewById(R.id.sex_image);
            near_signature = (TextView) itemView.findViewById(R.id.near_signature);

        }
    }
}
