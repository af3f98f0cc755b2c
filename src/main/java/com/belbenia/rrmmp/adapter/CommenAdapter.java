/*
 * Binds comment records into RecyclerView rows that show the author's avatar, name, time, like
 * count, embedded replies and a reply counter. Tapping the counter pages replies from the server
 * ten at a time into a fresh ReplytAdapter on that row. Once the loaded count reaches the
 * comment's reply number, the counter reads "收回" and the next tap empties that row's reply list.
 * Tapping the thumb changes the like status and count in the shared list at once, then sends the
 * change through requestGive, which restores them if the request fails. Callers fill the rows with
 * addAll and clear and receive text taps through the CallBack given to setCallBack.
 */
package com.belbenia.rrmmp.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belbenia.common.bean.CirtiBean;
import com.belbenia.common.bean.CommBean;
import com.belbenia.common.bean.CriticalBean;
import com.belbenia.common.bean.DynamBean;
import com.belbenia.common.bean.UserBean;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDApplication;
import com.belbenia.common.core.db.DaoMaster;
import com.belbenia.common.core.db.UserBeanDao;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.LoadingDialog;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.presenter.CommentGivePresenter;
import com.belbenia.rrmmp.presenter.GetReplytPresenter;
import com.belbenia.rrmmp.third.Helper;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CommenAdapter extends RecyclerView.Adapter<CommenAdapter.ViewHolder> {
    Context context;
    /**
     * Row data for every position. addAll and clear change it without notifying, so the caller
     * must call notifyDataSetChanged afterwards.
     */
    List<CommBean>list=new ArrayList<>();
    /**
     * Called unconditionally when a row's comm_count is tapped, so setCallBack must run before any
     * such tap.
     */
    public CallBack callBack;
    private DiscussAdapter discussAdapter;
    private ReplytAdapter replytAdapter;
    GetReplytPresenter getReplytPresenter;
    UserBeanDao userInfoDao = DaoMaster.newDevSession(WDApplication.getContext(), "USER_BEAN").getUserBeanDao();
    /**
     * Queried once, when the adapter is built, for users with Status 1. Like requests take the id
     * of the first entry, so at least one such row must exist when a thumb is tapped.
     */
    List<UserBean> userInfos = userInfoDao.queryBuilder().where(UserBeanDao.Properties.Status.eq(1)).list();

    String id_2;
    public CommenAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.comm_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The reply click handler replaces this presenter with one bound to the row before it
        // sends any request.
        getReplytPresenter=new GetReplytPresenter(new GetRely());
        // The click listeners capture page and datas, so paging state lasts only for this binding
        // of the holder. Only index position is read. A rebind, such as the one a like tap's
        // notifyDataSetChanged causes, starts again at page 0 with no replies.
        final int [] page=new int[list.size()];
        for (int i = 0; i <page.length ; i++) {
            page[i]=0;
        }
        final List<CriticalBean> [] datas=new ArrayList[list.size()];
        for (int i = 0; i < datas.length; i++) {
            datas[i]=new ArrayList<>();
        }
        // A recycled holder would otherwise still show replies loaded for a different comment.
        holder.recyc_getre.setAdapter(null);
        Helper.loadHead(context,list.get(position).getPhoto(),holder.heard_image);
        holder.comm_count.setText(list.get(position).getCount());
        holder.commt_sum.setText(list.get(position).getGive()+"");
        final int size=list.get(position).getReplynum();
       // With replynum 3 the counter reads "共3条回复" (3 replies in total). With 0 the text is left
       // as it was, and the reply block is hidden below.
       if(size>0){
           holder.commt_size.setText("共"+size+"条回复");
       }
        if(size==0){
            holder.commt_linyout.setVisibility(View.GONE);
        }else {
            holder.commt_linyout.setVisibility(View.VISIBLE);
        }
        // Only a negative reply number hides the counter.
        if(size>=0){
            holder.commt_size.setVisibility(View.VISIBLE);
        }else {
            holder.commt_size.setVisibility(View.GONE);
        }
        holder.commt_size.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The counter's text doubles as the mode. "收回" means every reply is shown, so a
                // tap collapses them; any other text means the next page should be fetched.
                if(holder.commt_size.getText().equals("收回")){
                    datas[position]=null;
                    datas[position]=new ArrayList<>();//把这个集合清空了
                    // The adapter set on this row's recyc_getre by its own latest page load.
                    ReplytAdapter rowAdapter = (ReplytAdapter) holder.recyc_getre.getAdapter();
                    // page[position] was reset to 0 when the last page arrived, so after this
                    // collapse the next tap requests page 1 again.
                    rowAdapter.clear();
                    rowAdapter.notifyDataSetChanged();
                    holder.commt_size.setText("共"+list.get(position).getReplynum()+"条回复");

                }else{
                    // With 25 replies and a page size of 10, three taps fetch pages 1, 2 and 3 and
                    // hold 10, 20 and 25 replies. Then the counter switches to "收回".
                    if(datas[position]==null||datas[position].size()<list.get(position).getReplynum()) {

                        // Incremented before the request, so pageno starts at 1. fail undoes the
                        // increment, so a retry asks for the same page.
                        page[position]++;
                        holder.commt_size.setText("共"+list.get(position).getReplynum()+"条回复");
                        holder.linyout.setVisibility(View.VISIBLE);
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("pageno", ("" + page[position]));
                            jsonObject.put("pagesize", "10");
                            jsonObject.put("comment_id","" +list.get(position).getId());
                            getReplytPresenter = new GetReplytPresenter(new DataCall<CirtiBean>() {
                                @Override
                                public void success(CirtiBean data, Object... args) {

                                    // Pages accumulate in datas[position]. A new ReplytAdapter
                                    // then receives the whole accumulated list, so the row shows
                                    // every page fetched so far.
                                    datas[position].addAll(data.getList());

                                    for (int i = 0; i <data.getList().size() ; i++) {
                                        Log.e("获取",data.getList().get(i).toString());
                                    }

                                    replytAdapter = new ReplytAdapter(context);

                                    holder.recyc_getre.setAdapter(replytAdapter);

                                    holder.recyc_getre.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

                                    replytAdapter.addALL(datas[position]);

                                    replytAdapter.notifyDataSetChanged();

                                    // Only exact equality ends paging. While fewer replies are
                                    // held, the counter keeps the total text and taps keep
                                    // fetching.
                                    if(replytAdapter.getList().size()==list.get(position).getReplynum()){
                                        page[position]=0;
                                        holder.commt_size.setText("收回");
                                    }
                                }

                                @Override
                                public void fail(ApiException data, Object... args) {
                                    page[position]--;
                                    Toast.makeText(context, data.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                                    Log.e("错误信息为：",data.getDisplayMessage());
                                }

                            });
                            getReplytPresenter.reqeust(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }




            }
        });


            holder.heard_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Posted sticky, so a subscriber that registers after PersonalActivity opens
                    // still receives the commenter id. The same id is also passed as "get_id".
                    DynamBean dynamBean = new DynamBean();
                    dynamBean.setUserid(list.get(position).getComuserid());
                    EventBus.getDefault().postSticky(dynamBean);
                    ARouter.getInstance().build("/main/PersonalActivity").withString("get_id",dynamBean.getUserid()).navigation();
            }
        });




        holder.comm_name.setText(list.get(position).getName());

        holder.time.setText(list.get(position).getCreatetime());
        holder.thumbs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // givestatus 1 means liked, so a tap unlikes. The count and status change locally
                // before the request. A failed request restores them.
                if(list.get(position).getGivestatus()==1){
                    holder.thumbs.setBackgroundResource(R.mipmap.thumbsup);

                    // A liked comment with 5 likes drops to 4 here. requestGive receives 5 and
                    // status 1, which it restores if the request fails.
                    int givei = list.get(position).getGive()-1;
                    list.get(position).setGive(givei);

                    holder.commt_sum.setText(list.get(position).getGive()+"");
                    list.get(position).setGivestatus(0);

                    JSONObject jsonObject = new JSONObject();
                    try {
                        // An unlike puts the comment id under nocomment_id with an empty
                        // comment_id. A like does the reverse.
                        jsonObject.put("comment_id", "");
                        jsonObject.put("user_id",""+userInfos.get(0).getId());
                        jsonObject.put("nocomment_id", list.get(position).getId());

                        LoadingDialog.showLoadingDialog(context,"正在取消点赞");
                        requestGive(jsonObject, list.get(position), givei + 1, 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Rebinds every row, which also resets each row's reply paging state.
                    notifyDataSetChanged();
                }else{
                    holder.thumbs.setBackgroundResource(R.mipmap.thumbsup_true);

                    int givei = list.get(position).getGive()+1;
                    list.get(position).setGive(givei);

                    holder.commt_sum.setText(list.get(position).getGive()+"");
                    list.get(position).setGivestatus(1);

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("comment_id",list.get(position).getId());
                        jsonObject.put("user_id",""+userInfos.get(0).getId());
                        jsonObject.put("nocomment_id", "");
                        LoadingDialog.showLoadingDialog(context,"正在点赞");
                        requestGive(jsonObject, list.get(position), givei - 1, 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    notifyDataSetChanged();

                }
            }
        });
        // "1" shows the male icon; any other value shows the female one.
        if(list.get(position).getSex().equals("1")){
            holder.sex.setBackgroundResource(R.mipmap.man);
        }else{
            holder.sex.setBackgroundResource(R.mipmap.woman);
        }
          // Sets the thumb icon from the stored status on every bind, so recycled rows don't keep
          // another comment's icon.
          if(list.get(position).getGivestatus()==0){
              holder.thumbs.setBackgroundResource(R.mipmap.thumbsup);
          }else{
              holder.thumbs.setBackgroundResource(R.mipmap.thumbsup_true);
          }


        holder.comm_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole list along with the position, so the receiver can read or
                // change any row.
                callBack.Back(position,list);
            }
        });

        // These are the replies embedded in the comment record, shown apart from the paged replies
        // in recyc_getre.
        discussAdapter = new DiscussAdapter(list.get(position).getReply(),context);
        holder.discuss_recyc.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        holder.discuss_recyc.setAdapter(discussAdapter);
        discussAdapter.notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return list.size();
    }
    public void addAll(List<CommBean>data){
        list.addAll(data);
    }
    public void clear(){
        list.clear();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
     private RecyclerView discuss_recyc;
     private TextView comm_name;
     private SimpleDraweeView heard_image;
     private TextView comm_count;
     private ImageView thumbs;
     private SimpleDraweeView sex;
     private CheckBox commt_size;
     private TextView commt_sum;
     private LinearLayout commt_linyout;
     private LinearLayout linyout;
     private TextView time;
     private RecyclerView recyc_getre;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            discuss_recyc = itemView.findViewById(R.id.discuss_recyc);
            comm_name=itemView.findViewById(R.id.comm_name);
            heard_image=itemView.findViewById(R.id.heard_image);
            comm_count=itemView.findViewById(R.id.comm_count);
            thumbs=itemView.findViewById(R.id.thumbs);
            sex=itemView.findViewById(R.id.sex);
            commt_size=itemView.findViewById(R.id.commt_size);
            commt_sum=itemView.findViewById(R.id.commt_sum);
            commt_linyout=itemView.findViewById(R.id.commt_linyout);
            linyout=itemView.findViewById(R.id.linyout);
            time=itemView.findViewById(R.id.time);
            recyc_getre=itemView.findViewById(R.id.recyc_getre);
        }
    }

    public interface CallBack{
        void Back(int position, List<CommBean> list);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * oldGive and oldStatus are the values from before the optimistic change. On failure they are
     * written back to the bean and every row is redrawn. super.fail dismisses the loading dialog.
     */
    private void requestGive(JSONObject jsonObject, final CommBean bean, final int oldGive, final int oldStatus) {
        new CommentGivePresenter(new Commecnt() {
            @Override
            public void fail(ApiException data, Object... args) {
                super.fail(data, args);
                bean.setGive(oldGive);
                bean.setGivestatus(oldStatus);
                Toast.makeText(context, data.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                notifyDataSetChanged();
            }
        }).reqeust(jsonObject);
    }
    /**
     * Dismisses the loading dialog that the thumb tap showed, whether the request succeeds or
     * fails.
     */
    class Commecnt implements DataCall<Object>{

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
     * Both callbacks are empty. It serves only the presenter built at the start of
     * onBindViewHolder.
     */
    class GetRely implements DataCall<CirtiBean> {


        @Override
        public void success(CirtiBean data, Object... args) {

        }

        @Override
        public void fail(ApiException data, Object... args) {

        }
    }
}
