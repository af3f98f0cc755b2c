/*
 * Lists user search results as sear_item rows with head image, login name, a sex icon, an "ID:"
 * label and an optional medal. Tapping a row opens that user's personal page. The tap posts a
 * sticky DynamBean with the user id on EventBus, then navigates through ARouter with the same id
 * as the "get_id" extra, so the opened screen can read the id from either. addAll replaces the
 * adapter-owned list.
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbenia.common.bean.DynamBean;
import com.belbenia.common.bean.UserDataBean;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.third.Helper;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearAdapter extends RecyclerView.Adapter<SearAdapter.ViewHolder> {
    List<UserDataBean> list=new ArrayList<>();
    Context context;
    public SearAdapter(Context context) {
        this.context=context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.sear_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final int position=i;
        Helper.loadHead(context,list.get(position).getPic(),viewHolder.sear_item);
        viewHolder.sear_text.setText(list.get(position).getLoginname());
        // Sex is a string here: "1" selects the man icon, "2" the woman icon, and anything else
        // the asexuality icon. getSex must not return null, because equals is called on it.
        if (list.get(position).getSex().equals("1")){
            viewHolder.sex.setBackgroundResource(R.mipmap.man);
        }else if (list.get(position).getSex().equals("2")){
            viewHolder.sex.setBackgroundResource(R.mipmap.woman);
        }else {
            viewHolder.sex.setBackgroundResource(R.mipmap.asexuality);
        }
        viewHolder.id_item.setText("ID:"+list.get(position).getLianghao());
        // Both branches set visibility, so a recycled row that showed a medal hides it again when
        // the next user has none. A null or empty medal URL counts as none.
        if (!TextUtils.isEmpty(list.get(position).getMedal())) {
            Glide.with(context).load(list.get(position).getMedal()).apply(new RequestOptions().centerCrop()).into(viewHolder.medal);
            viewHolder.medal.setVisibility(View.VISIBLE);
        } else {
            viewHolder.medal.setVisibility(View.GONE);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A sticky post stays in EventBus after delivery, so a subscriber that registers
                // later, such as the opened screen, still receives it.
                DynamBean dynamBean=new DynamBean();
                dynamBean.setUserid(list.get(position).getId());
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

    /**
     * Clears and then appends, so each call shows only user_data. The RecyclerView is not notified
     * here, and the caller must do it.
     */
    public void addAll(List<UserDataBean> user_data) {
        if (!list.isEmpty()){
            list.clear();
        }
        list.addAll(user_data);
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView sear_text;
        SimpleDraweeView sear_item;
        ImageView sex;
        TextView id_item;
        ImageView medal;
        SimpleDraweeView grade;
        TextView terminus;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            sear_text = itemView.findViewById(R.id.sear_text);
            sex = itemView.findViewById(R.id.sex);
            id_item = itemView.findViewById(R.id.id_item);
            sear_item = itemView.findViewById(R.id.sear_item);
            terminus = itemView.findViewById(R.id.terminus);
            grade = itemView.findViewById(R.id.grade);
            medal = itemView.findViewById(R.id.medal);
        }
    }
}
