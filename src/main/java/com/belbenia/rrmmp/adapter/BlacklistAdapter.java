/*
 * Lists blocked users, each row with avatar, sex icon, name, the otheruserid text and a remove
 * button. At construction it reads the stored users with status 1 once and later sends the first
 * one's id as user_id. Pressing remove shows a loading dialog and sends a DelBlackListPresenter
 * request with the entry's id as defriend_id; the Balck callback closes the dialog and, on
 * success, drops that entry's row. addAll replaces the content, and removeItem keeps the remaining
 * rows' captured positions in step with the list.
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

import com.belbenia.common.bean.BlackBean;
import com.belbenia.common.bean.UserBean;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDApplication;
import com.belbenia.common.core.db.DaoMaster;
import com.belbenia.common.core.db.UserBeanDao;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.LoadingDialog;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.presenter.DelBlackListPresenter;
import com.belbenia.rrmmp.third.Helper;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BlacklistAdapter extends RecyclerView.Adapter<BlacklistAdapter.ViewHolder> {
    Context context;
    List<BlackBean> list=new ArrayList<>();
     UserBeanDao userInfoDao;
    List<UserBean> userInfos;
    DelBlackListPresenter delBlackListPresenter;
    public BlacklistAdapter(Context context){
        this.context=context;
        userInfoDao = DaoMaster.newDevSession(WDApplication.getContext(), "USER_BEAN").getUserBeanDao();
        // Read only here. The remove handler reads element 0, so at least one stored user with
        // status 1 must exist before remove is tapped.
        userInfos = userInfoDao.queryBuilder().where(UserBeanDao.Properties.Status.eq(1)).list();
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.blacklist_item,parent,false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Helper.loadHead(context,list.get(position).getPic(),holder.blacklist_heard);
        // "1" gives the man icon, "2" the woman icon, and anything else the third icon.
        if (list.get(position).getSex().equals("1")){
            holder.blacklist_sex.setBackgroundResource(R.mipmap.man);
        }else if (list.get(position).getSex().equals("2")){
            holder.blacklist_sex.setBackgroundResource(R.mipmap.woman);
        }else {
            holder.blacklist_sex.setBackgroundResource(R.mipmap.asexuality);
        }
        holder.blacklist_name.setText(list.get(position).getLoginname());
        // The grade view shows otheruserid as it is, with no formatting.
        holder.blacklist_grade.setText(list.get(position).getOtheruserid());
        holder.remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both ids are put as strings, whatever their types are in the beans.
                JSONObject jsonObject=new JSONObject();
                try {
                    jsonObject.put("user_id", ""+userInfos.get(0).getId());
                    jsonObject.put("defriend_id", ""+list.get(position).getId());
                    LoadingDialog.showLoadingDialog(context,"移除中");
                    // A new presenter and callback on every click, tied to the clicked entry.
                    delBlackListPresenter=new DelBlackListPresenter(new Balck(list.get(position)));
                    delBlackListPresenter.reqeust(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView blacklist_heard;
        ImageView blacklist_sex;
        TextView blacklist_name,blacklist_grade,remove;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            blacklist_heard=itemView.findViewById(R.id.blacklist_heard);
            blacklist_sex=itemView.findViewById(R.id.blacklist_sex);
            blacklist_name=itemView.findViewById(R.id.blacklist_name);
            blacklist_grade=itemView.findViewById(R.id.blacklist_grade);
            remove=itemView.findViewById(R.id.remove);
        }
    }

    /**
     * Replaces the content and does not notify; the caller must refresh the view.
     */
    public void addAll(List<BlackBean> dataList) {
        if (!list.isEmpty()){
            list.clear();
        }
        list.addAll(dataList);
    }

    /**
     * Rebinding from position to the end refreshes the positions captured by the listeners of the
     * remaining rows.
     */
    public void removeItem(int position) {
        list.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount() - position);
    }
    /**
     * On success the row of the entry it was made for is removed, and then every row is rebound.
     * On fail only the dialog closes and the list is left as it was.
     */
    class Balck implements DataCall {
        private final BlackBean item;

        Balck(BlackBean item) {
            this.item = item;
        }

        @Override
        public void success(Object data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
            // Looked up at reply time because rows may have moved since the click; an index of -1
            // leaves the list untouched.
            int index = list.indexOf(item);
            if (index >= 0) {
                removeItem(index);
            }
            notifyDataSetChanged();
        }

        @Override
        public void fail(ApiException data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
        }
    }
}
