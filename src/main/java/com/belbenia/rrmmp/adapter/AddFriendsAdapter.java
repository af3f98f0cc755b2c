/*
 * Shows a list of AddFriendsList entries, each row with avatar, login name, signature, a sex icon
 * and an add button. Rows appear only after addAll fills the list, and the row count is the list
 * size. The add button opens the friend-request screen with that row's user id. It is hidden for
 * rows already marked as friends and for the row whose id matches the user id given at
 * construction. Tapping anywhere else on a row posts a sticky DynamBean with the user's id and
 * opens the personal screen with the same id.
 */
package com.belbenia.rrmmp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belbenia.common.bean.AddFriendsList;
import com.belbenia.common.bean.DynamBean;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.third.Helper;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddFriendsAdapter extends RecyclerView.Adapter<AddFriendsAdapter.ViewHolder> {
    Context context;
    /**
     * Starts empty, so no rows show until addAll is called; addAll replaces this content rather
     * than appending to it.
     */
    List<AddFriendsList> list=new ArrayList<>();
    /**
     * Compared with each row's id in onBindViewHolder to hide the add button on this user's own
     * row.
     */
    String userid="";
    public AddFriendsAdapter(Context context,String userid){
        this.context=context;
        this.userid=userid;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.addfriends_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Helper.loadHead(context,list.get(position).getPic(),holder.freinds_image);
        // Sex code "1" picks the man icon, "2" the woman icon, and any other value the third icon.
        if (list.get(position).getSex().equals("1")){
            holder.sex.setBackgroundResource(R.mipmap.man);
        }else if (list.get(position).getSex().equals("2")){
                holder.sex.setBackgroundResource(R.mipmap.woman);
        }else {
            holder.sex.setBackgroundResource(R.mipmap.asexuality);
        }
        // The add button shows only when friendstatus is below 1 and the row is not the given
        // user; for example, status 0 with an id equal to userid still hides it.
        if (list.get(position).getFriendstatus()>=1){
            holder.add_item.setVisibility(View.GONE);
        }else {
            if (list.get(position).getId().equals(userid)){
                holder.add_item.setVisibility(View.GONE);
            }else {
                holder.add_item.setVisibility(View.VISIBLE);
            }
        }
        holder.name_item.setText(list.get(position).getLoginname());
        // Listeners are set again on every bind because row views are reused, and each listener
        // captures the position of this bind.
        holder.add_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/main/SendsFriendsActivity")
                        .withString("firend_Id",list.get(position).getId())
                        .navigation();
            }
        });
        holder.signature.setText(list.get(position).getMysign());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DynamBean dynamBean=new DynamBean();
                dynamBean.setUserid(list.get(position).getId());
                // Posted sticky so that a subscriber registering later still receives it as the
                // last DynamBean posted.
                EventBus.getDefault().postSticky(dynamBean);
                ARouter.getInstance().build("/main/PersonalActivity")
                        .withString("get_id",dynamBean.getUserid())
                        .navigation();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView freinds_image;
        TextView name_item,signature,add_item;
        ImageView sex;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            freinds_image=itemView.findViewById(R.id.freinds_image);
            name_item=itemView.findViewById(R.id.name_item);
            sex=itemView.findViewById(R.id.sex);
            signature=itemView.findViewById(R.id.signature);
            add_item=itemView.findViewById(R.id.add_item);
        }
    }

    /**
     * Clears existing entries first, so two calls leave only the second batch; no notify is made
     * here, so the views refresh only when the caller notifies.
     */
    public void addAll(List<AddFriendsList> user_data) {
        if (!list.isEmpty()){
            list.clear();
        }
        list.addAll(user_data);
    }
}
