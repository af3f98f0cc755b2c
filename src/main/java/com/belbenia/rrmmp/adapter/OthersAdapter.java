/*
 * Shows a feed of DynamBean posts with author, text, time, counts and a nested image grid, and
 * handles likes. Each bind fills the row and sizes the image grid from the number of
 * comma-separated image URLs. It also wires taps: the row, the grid and the message icon go to the
 * CallBack, and the author header routes to /main/PersonalActivity. The like icon flips the post's
 * local like state at once, then sends the change through GivePresenter. requestGive keeps the
 * previous count and status, so a failed request can restore them and redraw the list. The liking
 * user's id comes from the first UserBean with status 1, read from the local database when the
 * adapter is built.
 */
package com.belbenia.rrmmp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belbenia.common.bean.DynamBean;
import com.belbenia.common.bean.UserBean;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDApplication;
import com.belbenia.common.core.db.DaoMaster;
import com.belbenia.common.core.db.UserBeanDao;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.LoadingDialog;
import com.belbenia.common.util.StringUtils;
import com.belbenia.common.util.recyclerview.SpacingItemDecoration;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.presenter.GivePresenter;
import com.belbenia.rrmmp.third.Helper;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OthersAdapter extends RecyclerView.Adapter<OthersAdapter.ViewHolder> {

    Context context;
    /**
     * Three click listeners call this without a null check, so setCallBack must run before rows
     * can be tapped.
     */
    public CallBack callBack;
    List<DynamBean> list=new ArrayList<>();
    /**
     * Opens a session on the local USER_BEAN database as soon as the adapter is constructed.
     */
    UserBeanDao userInfoDao = DaoMaster.newDevSession(WDApplication.getContext(), "USER_BEAN").getUserBeanDao();
    /**
     * Queried once at construction and never refreshed. Like requests read element 0, so at least
     * one user row with status 1 must exist before a like is tapped.
     */
    List<UserBean> userInfos = userInfoDao.queryBuilder().where(UserBeanDao.Properties.Status.eq(1)).list();


    public OthersAdapter(Context context) {
        this.context=context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(context).inflate(R.layout.dyamic_item, parent, false);

        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Same object as list.get(position), so a change made through either reference shows
        // through both.
        final DynamBean dynamBean = list.get(position);
        holder.message_item.setText(dynamBean.getMessage());
        holder.give.setText(dynamBean.getGive()+"");
        holder.city.setText(list.get(position).getCity());
        holder.comments.setText(dynamBean.getCom());
        holder.nickname.setText(dynamBean.getLoginname());
        Helper.loadHead(context,dynamBean.getPic(),holder.image_heard);
        // createtime holds epoch milliseconds as text and is trimmed before parsing.
        String time = stampToDate(Long.parseLong(dynamBean.getCreatetime().trim()));
        holder.creationtime.setText(time);

        // An empty image string hides the whole grid.
        if(StringUtils.isEmpty(list.get(position).getImage())){
            holder.gridView.setVisibility(View.GONE);
        }else {
            //如果有图片则显示图片不需要关闭recyclerView
            holder.gridView.setVisibility(View.VISIBLE);

            //从list里面取出图片
            String image = list.get(position).getImage();
            //以"，"分割
            String[] images = image.split(",");

            // The container is first reset to the size read from the XML in the constructor,
            // because a single-image post enlarges it and this holder may be bound again.
            ViewGroup.LayoutParams recycParams = holder.linyout_recyc.getLayoutParams();
            recycParams.width = holder.recycWidth;
            recycParams.height = holder.recycHeight;
            // The column count follows the image count: 1 image uses 1 column in a 250dp square, 2
            // or 4 images use 2 columns, and anything else uses 3. For example, 5 images give 3
            // columns over 2 rows, and 4 give a 2 by 2 grid.
            int num = 3;
            if(images.length==1){
                num =1;
                ViewGroup.LayoutParams layoutParams = holder.linyout_recyc.getLayoutParams();
                // getDimension returns pixels as a float; the cast drops the fraction.
                layoutParams.height = (int) context.getResources().getDimension(R.dimen.dp_250);
                layoutParams.width = (int) context.getResources().getDimension(R.dimen.dp_250);
            }else if(images.length==2||images.length==4){
                num = 2;
            }

            //首先清空一下适配器里面的数据，防止复用时数据出现错误
            holder.imageAdapter.clear();
            //把分割好的图片添加到适配器里面
            holder.imageAdapter.addStringListAll(Arrays.asList(images));
            // The image adapter also receives the post itself alongside its URLs.
            holder.imageAdapter.addAoo(list.get(position));
            //计算好最后会有几行几列，设置列数
            holder.gridLayoutManager.setSpanCount(num);
            //刷新一下适配器
            holder.imageAdapter.notifyDataSetChanged();
        }
        holder.gives.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Givestatus 1 means liked. Local state is flipped before the request is sent, and
                // a failed request restores it. For example, a liked post with give 5 becomes 4
                // with status 0.
                if (list.get(position).getGivestatus() == 1) {
                    holder.gives.setBackgroundResource(R.mipmap.thumbsup);
                    int givei = list.get(position).getGive();
                            givei = givei - 1;
                    list.get(position).setGive(givei);
                    // dynamBean is the same object as the list entry, so this shows the count just
                    // stored.
                    holder.give.setText(dynamBean.getGive()+"");
                    list.get(position).setGivestatus(0);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // userid is sent as text. An unlike puts the post id in nodynamicid and
                        // leaves dynamicid empty; a like does the reverse.
                        jsonObject.put("userid", userInfos.get(0).getId()+"");
                        jsonObject.put("dynamicid", "");
                        jsonObject.put("nodynamicid", list.get(position).getId());
                        // The dialog is closed by Give's success or fail callback.
                        LoadingDialog.showLoadingDialog(context, "");
                        // givei + 1 and status 1 are the state before this tap, restored if the
                        // request fails.
                        requestGive(jsonObject, list.get(position), givei + 1, 1);


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    holder.gives.setBackgroundResource(R.mipmap.thumbsup_true);
                    int givei = list.get(position).getGive();
                            givei = givei + 1;
                    list.get(position).setGive(givei);
                    holder.give.setText(dynamBean.getGive()+"");
                    list.get(position).setGivestatus(1);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("userid", userInfos.get(0).getId()+"");
                        jsonObject.put("dynamicid", list.get(position).getId());
                        jsonObject.put("nodynamicid", "");
                        LoadingDialog.showLoadingDialog(context, "");
                        // Example: a post with give 5 and status 0 becomes 6 and 1 locally, while
                        // 5 and 0 are kept for rollback.
                        requestGive(jsonObject, list.get(position), givei - 1, 0);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // At bind time the icon follows givestatus. The click handler sets the icon directly, so
        // the change shows before any redraw.
        if (list.get(position).getGivestatus()==1){
            holder.gives.setBackgroundResource(R.mipmap.thumbsup_true);;
        }else{
            holder.gives.setBackgroundResource(R.mipmap.thumbsup);
        }
        // Only "1" and "2" change the icon; other values and empty strings leave it as it is.
        if (!TextUtils.isEmpty(list.get(position).getSex())){
            if (list.get(position).getSex().equals("1")){
                holder.sex_image.setBackgroundResource(R.mipmap.man);
            }
            if(list.get(position).getSex().equals("2")){
                holder.sex_image.setBackgroundResource(R.mipmap.woman);
            }
        }
        // The grid, the row and the message icon all report the same bind-time position and the
        // whole list.
        holder.gridView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.Back(position,list);

            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.Back(position, list);

            }
        });
        holder.message_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.Back(position,list);
            }
        });
//跳转到个人
        holder.linyout_hread.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The author's user id is passed under the key "getid".
                ARouter.getInstance().build("/main/PersonalActivity").withString("getid", dynamBean.getUserid()).navigation();

            }
        });
    }

    /**
     * Returning the position makes every row its own view type. A holder is then reused only for
     * the same position, so each position gets its own holder and image grid.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Neither this method nor clear notifies RecyclerView; the caller must do so after changing
     * the data.
     */
    public void addAll(List<DynamBean> data) {
        list.addAll(data);
    }

    public void clear(){
        list.clear();
    }

      public void setCallBack(CallBack callBack){
        this.callBack=callBack;
      }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private LinearLayout linyout_hread;
        private LinearLayout linyout_recyc;
        private int recycWidth;
        private int recycHeight;
        private  SimpleDraweeView image_heard;
        private TextView nickname;
        private TextView city;
        private TextView message_item;
        private RecyclerView gridView;
        private ImageAdapter imageAdapter;
        private GridLayoutManager gridLayoutManager;
        private ImageView gives;
        private TextView give;
        private TextView distance;
        private TextView comments;
        private ImageView sex_image;
        private TextView creationtime;
        private ImageView message_image;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            linyout_hread = (LinearLayout) itemView.findViewById(R.id.linyout_hread);
            linyout_recyc = (LinearLayout) itemView.findViewById(R.id.linyout_recyc);
            // The XML size is captured before any bind changes it, so onBindViewHolder can restore
            // it.
            recycWidth = linyout_recyc.getLayoutParams().width;
            recycHeight = linyout_recyc.getLayoutParams().height;
            image_heard = (SimpleDraweeView) itemView.findViewById(R.id.image_heard);
            nickname = (TextView) itemView.findViewById(R.id.nickname);
            city = (TextView) itemView.findViewById(R.id.city);
            message_item = (TextView) itemView.findViewById(R.id.message_item);
            gridView = (RecyclerView) itemView.findViewById(R.id.recyc_view);
            // Each holder creates its own image adapter and grid manager once. The grid starts at
            // 3 columns, and each bind sets the span count.
            imageAdapter = new ImageAdapter(context);
            // dp_10 in pixels is the gap between grid images.
            int space = context.getResources().getDimensionPixelSize(R.dimen.dp_10);
            gridLayoutManager = new GridLayoutManager(context, 3);
            gridView.addItemDecoration(new SpacingItemDecoration(space));
            gridView.setLayoutManager(gridLayoutManager);
            gridView.setAdapter(imageAdapter);
            gives = (ImageView) itemView.findViewById(R.id.gives);
            give = (TextView) itemView.findViewById(R.id.give);
            distance = (TextView) itemView.findViewById(R.id.distance);
            comments = (TextView) itemView.findViewById(R.id.comments);
            sex_image = (ImageView) itemView.findViewById(R.id.sex_image);
            creationtime = (TextView) itemView.findViewById(R.id.creationtime);
            message_image = (ImageView) itemView.findViewById(R.id.message_image);

        }
    }

    public interface CallBack{
         void Back(int position,List<DynamBean> list);

    }

    //转换时间
    public String stampToDate(long time) {
        String res;
        // Formats as month-day and time with no year, in the device's default time zone; for
        // example, 0 gives 01-01 00:00:00 when that zone is UTC.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss");
        Date date = new Date(time);
        res = simpleDateFormat.format(date);
        return res;
    }

    /**
     * Each call builds a new GivePresenter whose callback is a Give. Success keeps the local
     * state, and fail restores the values passed in.
     */
    private void requestGive(JSONObject jsonObject, final DynamBean bean, final int oldGive, final int oldStatus) {
        new GivePresenter(new Give() {
            @Override
            public void fail(ApiException data, Object... args) {
                // super.fail closes the loading dialog.
                super.fail(data, args);
                bean.setGive(oldGive);
                bean.setGivestatus(oldStatus);
                Toast.makeText(context, data.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                // The whole list is redrawn because the row's position is not known here.
                notifyDataSetChanged();
            }
        }).reqeust(jsonObject);
    }

    /**
     * Both outcomes only close the loading dialog; requestGive restores the like state on fail.
     */
    class Give implements DataCall<Object> {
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
