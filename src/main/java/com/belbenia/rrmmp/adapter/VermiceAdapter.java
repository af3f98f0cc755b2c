/*
 * Lists a user's fans, showing each one's name, avatar, sex icon and a follow button whose look
 * depends on followstatus. Rows arrive through addAll. The acting user's id comes from the first
 * status-1 UserBean, which is read from the local greenDAO database when the adapter is built.
 * Tapping the button flips followstatus at once, restyles the button, shows a loading dialog and
 * sends a follow or unfollow request; the callback classes close that dialog. Tapping the row
 * posts the fan's id as a sticky DynamBean on EventBus and routes to the personal page with the
 * same id as get_id.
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
import com.belbenia.common.bean.DynamBean;
import com.belbenia.common.bean.UserBean;
import com.belbenia.common.bean.UserFans;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDApplication;
import com.belbenia.common.core.db.DaoMaster;
import com.belbenia.common.core.db.UserBeanDao;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.LoadingDialog;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.presenter.FollowPresebter;
import com.belbenia.rrmmp.presenter.RemoveFollowPresenter;
import com.belbenia.rrmmp.third.Helper;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class VermiceAdapter extends RecyclerView.Adapter<VermiceAdapter.ViewHolder>{
    Context context;
    FollowPresebter followPresebter;
    RemoveFollowPresenter removeFollowPresenter;
    List<UserFans> list = new ArrayList<>();
    /**
     * Opened as a field initialiser, so the session is created once per adapter instance, before
     * the constructor body runs.
     */
    UserBeanDao userInfoDao = DaoMaster.newDevSession(WDApplication.getContext(), "USER_BEAN").getUserBeanDao();
    /**
     * Queried once at construction, so logins or logouts after that are not seen by this adapter.
     * Both click branches take the acting user id from index 0 of this list, so at least one row
     * with status 1 has to exist.
     */
    List<UserBean> userInfos = userInfoDao.queryBuilder().where(UserBeanDao.Properties.Status.eq(1)).list();

    public VermiceAdapter(Context context){
        this.context=context;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.ver_item,parent,false);
        return new VermiceAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.ver_name.setText(list.get(position).getLoginname());
        Helper.loadHead(context, list.get(position).getPic(), holder.ver_image);
        // Only followstatus 0 gets the follow style; any other value gets the mutual style. The
        // click handler splits on the same test, so the two must be kept in step.
        if (list.get(position).getFollowstatus()==0){
            holder.ver_commt.setText("关注Ta");
            holder.ver_commt.setTextColor(context.getResources().getColor(R.color.pink));
            holder.ver_commt.setBackgroundResource(R.drawable.margin_select);
        }else {
            holder.ver_commt.setText("互相关注");
            holder.ver_commt.setTextColor(context.getResources().getColor(R.color.heseltine));
            holder.ver_commt.setBackgroundResource(R.drawable.select_brownness);
        }
        // Sex "1" and "2" pick the male and female icons; every other value falls to the third
        // icon.
        if (list.get(position).getSex().equals("1")){
            holder.sex.setBackgroundResource(R.mipmap.man);
        }else if (list.get(position).getSex().equals("2")){
            holder.sex.setBackgroundResource(R.mipmap.woman);
        }else {
            holder.sex.setBackgroundResource(R.mipmap.asexuality);
        }
        // These are rebuilt on each bind. The click handlers read the fields when tapped, so they
        // use the pair from the latest bind, whichever row that was.
        followPresebter = new FollowPresebter(new  Follow());
        removeFollowPresenter = new RemoveFollowPresenter(new  Reover());
        holder.ver_commt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // followstatus is read at tap time: 0 takes the follow branch, and any other value
                // takes the unfollow branch.
                if (list.get(position).getFollowstatus()==0){
                    holder.ver_commt.setText("互相关注");
                    holder.ver_commt.setTextColor(context.getResources().getColor(R.color.heseltine));
                    holder.ver_commt.setBackgroundResource(R.drawable.select_brownness);
                    // The local status changes before the request is sent, and Follow only
                    // dismisses the dialog on either outcome, so the row keeps the new status
                    // whatever the reply.
                    list.get(position).setFollowstatus(1);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // Ids are sent as strings through empty-string concatenation; for example,
                        // user 12 following fan 34 gives {"userid":"12","followeduser":"34"}.
                        jsonObject.put("userid", "" + userInfos.get(0).getId());
                        jsonObject.put("followeduser", "" + list.get(position).getId());
                        LoadingDialog.showLoadingDialog(context, "");
                        followPresebter.reqeust(jsonObject);
                        // Rebinds every row from the list, which now holds the new status, so
                        // onBindViewHolder reapplies the matching style.
                        notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    holder.ver_commt.setText("关注Ta");
                    holder.ver_commt.setTextColor(context.getResources().getColor(R.color.pink));
                    holder.ver_commt.setBackgroundResource(R.drawable.margin_select);
                    // Mirrors the follow branch: status returns to 0 and the same JSON body goes
                    // to the remove presenter.
                    list.get(position).setFollowstatus(0);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("userid", "" + userInfos.get(0).getId());
                        jsonObject.put("followeduser", "" + list.get(position).getId());
                        LoadingDialog.showLoadingDialog(context, "");
                        removeFollowPresenter.reqeust(jsonObject);
                        notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sticky post keeps the DynamBean available to subscribers that register after
                // navigation, and the same id also travels as the get_id route extra.
                DynamBean dynamBean = new DynamBean();
                dynamBean.setUserid(list.get(position).getId());
                EventBus.getDefault().postSticky(dynamBean);
                ARouter.getInstance().build("/main/PersonalActivity").withString("get_id",dynamBean.getUserid()).navigation();
            }
        });
    }


    /**
     * Neither clear nor addAll notifies the RecyclerView, so the caller must refresh after
     * changing the data.
     */
    public void clear(){
        list.clear();
    }
    @Override
    public int getItemCount() {
        return list.size();
    }
    public void addAll(List<UserFans> dataList) {
        list.addAll(dataList);
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        SimpleDraweeView ver_image;
        TextView ver_name , ver_commt;
        ImageView sex;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ver_image =itemView.findViewById(R.id.ver_image);
            ver_name = (TextView) itemView.findViewById(R.id.ver_name);
            ver_commt=(TextView)itemView.findViewById(R.id.ver_commt);
            sex = (ImageView) itemView.findViewById(R.id.sex);
        }
    }

    /**
     * Callback for follow requests: success and failure both only close the loading dialog opened
     * by the click handler.
     */
    class Follow implements DataCall {

        @Override
        public void success(Object data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
        }

        @Override
        public void fail(ApiException data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
        }
    }
    /**
     * Callback for unfollow requests, which likewise closes the dialog on either outcome.
     */
    class Reover implements DataCall {

        @Override
        public void success(Object data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
        }

        @Override
        public void fail(ApiException data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
        }
    }
}
