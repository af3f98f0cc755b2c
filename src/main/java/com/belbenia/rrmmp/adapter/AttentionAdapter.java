/*
 * Lists followed users, each row with avatar, name, grade text, a noble image, a sex icon and a
 * follow-state button. At construction the adapter reads the stored users with status 1 from the
 * local USER_BEAN database once, and it sends the first one's id as userid in unfollow requests.
 * Tapping the button restyles it at once, shows a loading dialog and sends a request through a new
 * RemoveFollowPresenter. That presenter's Reover callback later closes the dialog and removes the
 * row. Tapping elsewhere on a row posts a sticky DynamBean and opens the personal screen for that
 * user.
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
import com.belbenia.common.bean.ConcernBean;
import com.belbenia.common.bean.DynamBean;
import com.belbenia.common.bean.UserBean;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDApplication;
import com.belbenia.common.core.db.DaoMaster;
import com.belbenia.common.core.db.UserBeanDao;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.LoadingDialog;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.presenter.RemoveFollowPresenter;
import com.belbenia.rrmmp.third.Helper;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AttentionAdapter extends RecyclerView.Adapter<AttentionAdapter.ViewHolder> {
    List<ConcernBean> list=new ArrayList<>();
    Context context;
    /**
     * Holds the entry whose button was clicked last. Each Reover keeps its own entry, so a later
     * click that overwrites this field does not change which row a pending reply removes.
     */
    private ConcernBean concernBean;
    RemoveFollowPresenter removeFollowPresenter;
    UserBeanDao userInfoDao;
    List<UserBean> userInfos;

    public AttentionAdapter(Context context) {
        this.context=context;
        // Queried only once, so users stored with status 1 after construction are not seen. The
        // click handlers read element 0; an empty result makes get(0) throw
        // IndexOutOfBoundsException, which the JSONException catch does not cover.
        userInfoDao = DaoMaster.newDevSession(WDApplication.getContext(), "USER_BEAN").getUserBeanDao();
        userInfos = userInfoDao.queryBuilder().where(UserBeanDao.Properties.Status.eq(1)).list();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.attention_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.attention_name.setText(list.get(position).getLoginname());
        holder.attention_origin.setText(list.get(position).getGradeid());
        Helper.loadHead(context,list.get(position).getPic(),holder.arrention_image);
        holder.grade.setImageURI(list.get(position).getNobleid());
        // Status 0 gets the first label in pink with margin_select; any other value gets the
        // second label in heseltine with select_brownness.
        if (list.get(position).getFollowstatus()==0){
            holder.attention_item.setText("已关注");
            holder.attention_item.setTextColor(context.getResources().getColor(R.color.pink));
            holder.attention_item.setBackgroundResource(R.drawable.margin_select);
        }else {
            holder.attention_item.setText("互相关注");
            holder.attention_item.setTextColor(context.getResources().getColor(R.color.heseltine));
            holder.attention_item.setBackgroundResource(R.drawable.select_brownness);
        }
        if (list.get(position).getSex().equals("1")){
            holder.sex.setBackgroundResource(R.mipmap.man);
        }else if (list.get(position).getSex().equals("2")){
            holder.sex.setBackgroundResource(R.mipmap.woman);
        }else {
            holder.sex.setBackgroundResource(R.mipmap.asexuality);
        }
        holder.attention_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read before the request so that the payload and the callback both use the entry
                // at the clicked position.
                concernBean = list.get(position);
                // The button's look changes at once, before the request returns. Both branches
                // send the same payload, and only the type given to this request's Reover records
                // which branch ran: 1 when the status was 0, otherwise 0.
                if (list.get(position).getFollowstatus() == 0) {
                    holder.attention_item.setText("关注ta");
                    holder.attention_item.setTextColor(context.getResources().getColor(R.color.heseltine));
                    holder.attention_item.setBackgroundResource(R.drawable.select_brownness);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("userid", ""+userInfos.get(0).getId());
                        jsonObject.put("followeduser", ""+concernBean.getId());
                        // Shown before the request; Reover dismisses it in both success and fail,
                        // so the dialog closes only once one of them is called.
                        LoadingDialog.showLoadingDialog(context,"正在取消");
                        removeFollowPresenter=new RemoveFollowPresenter(new Reover(concernBean, 1));
                        removeFollowPresenter.reqeust(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    holder.attention_item.setText("关注ta");
                    holder.attention_item.setTextColor(context.getResources().getColor(R.color.pink));
                    holder.attention_item.setBackgroundResource(R.drawable.margin_select);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("userid", ""+userInfos.get(0).getId());
                        jsonObject.put("followeduser", ""+concernBean.getId());
                        LoadingDialog.showLoadingDialog(context,"正在取消");
                        removeFollowPresenter=new RemoveFollowPresenter(new Reover(concernBean, 0));
                        removeFollowPresenter.reqeust(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // The DynamBean is posted sticky so a subscriber registering after navigation still
        // receives the user id, which is also passed as get_id.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DynamBean dynamBean=new DynamBean();
                dynamBean.setUserid(list.get(position).getId());
                EventBus.getDefault().postSticky(dynamBean);
                ARouter.getInstance().build("/main/PersonalActivity")
                        .withString("get_id",dynamBean.getUserid())
                        .navigation();
            }
        });
    }

    /**
     * Empties the list without notifying, so the view keeps showing the old rows until the caller
     * notifies.
     */
    public void clear() {
        list.clear();
    }

    /**
     * On success the status of the entry it was made for is set from type, and that entry's row
     * is removed in both cases.
     */
    class Reover implements DataCall {
        private final ConcernBean item;
        private final int type;

        Reover(ConcernBean item, int type) {
            this.item = item;
            this.type = type;
        }

        @Override
        public void success(Object data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
            // Type 1 stores follow status 1, and any other type stores 0.
            if (type==1){
                item.setFollowstatus(1);
            }else {
                item.setFollowstatus(0);
            }
            // The index is looked up at reply time rather than taken from the clicked position,
            // since earlier removals may have shifted rows. An index of -1 means the entry is gone
            // and nothing is removed.
            int index = list.indexOf(item);
            if (index >= 0) {
                removeItem(index);
            }
        }

        @Override
        public void fail(ApiException data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView arrention_image,grade;
        private TextView attention_name,attention_origin,attention_item;
        private ImageView sex;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            arrention_image=itemView.findViewById(R.id.arrention_image);
            attention_name=itemView.findViewById(R.id.attention_name);
            attention_item=itemView.findViewById(R.id.attention_item);
            attention_origin=itemView.findViewById(R.id.attention_origin);
            grade=itemView.findViewById(R.id.grade);
            sex=itemView.findViewById(R.id.sex);
        }
    }

    /**
     * Appends without clearing or notifying, so repeated calls add up; call clear first to replace
     * the content.
     */
    public void addAll(List<ConcernBean> dataList) {
        list.addAll(dataList);
    }

    /**
     * Rows from position to the end are rebound so that their click listeners capture their new
     * positions. For example, removing index 2 from five rows leaves four and rebinds indexes 2
     * and 3.
     */
    public void removeItem(int position) {
        list.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount() - position);
    }
}
