/*
 * Shows a feed of DynamBean posts with author, city, rounded distance, comment count, creation
 * time, like count, sex icon and a nested image grid fed by ImageAdapter. The like button changes
 * the bean's count and status at once, then sends a GivePresenter request through requestGive. A
 * failed request restores the old values, shows the error and redraws. Taps on the row, the grid
 * or the message icon go to the registered CallBack. A tap on the head area posts the bean as a
 * sticky EventBus event and opens the personal page with the post's userid. The liking user is the
 * first status-1 UserBean read from the local database when the adapter is created.
 */
package com.belbenia.rrmmp.adapter;

import android.annotation.SuppressLint;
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
import com.belbenia.common.util.ConvertUtil;
import com.belbenia.common.util.LoadingDialog;
import com.belbenia.common.util.StringUtils;
import com.belbenia.common.util.recyclerview.SpacingItemDecoration;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.presenter.GivePresenter;
import com.belbenia.rrmmp.third.Helper;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class DynamicAdapter extends RecyclerView.Adapter<DynamicAdapter.ViewHolder> {

  List<DynamBean> list = new ArrayList<>();
  Context context;
  /**
   * The user query runs once, when the adapter is constructed, so later changes in the database
   * are not seen. Like taps read userInfos.get(0), so at least one status-1 user must exist by
   * then.
   */
  UserBeanDao userInfoDao = DaoMaster.newDevSession(WDApplication.getContext(), "USER_BEAN").getUserBeanDao();
  List<UserBean> userInfos = userInfoDao.queryBuilder().where(UserBeanDao.Properties.Status.eq(1)).list();


  /**
   * Must be set before any tap on a row, its grid or its message icon, because those handlers call
   * it without a null check.
   */
  public CallBack callBack;

  public DynamicAdapter(Context context) {
    this.context = context;
  }

  @NonNull
  @Override
  public DynamicAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.dyamic_item, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull DynamicAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
    final DynamBean dynamBean = list.get(position);
    holder.message_item.setText(dynamBean.getMessage());
    holder.give.setText("" + dynamBean.getGive());
    if (!TextUtils.isEmpty(list.get(position).getCity())) {
      holder.city.setText(list.get(position).getCity());
    } else {
      holder.city.setText("未知位置");
    }

    // Parses juli as a double and rounds it to the nearest whole number; for example, "2.6" is
    // shown as "3km".
    holder.distance.setText(Math.round(Double.valueOf(dynamBean.getJuli())) + "km");
    holder.comments.setText(dynamBean.getCom());
    holder.nickname.setText(dynamBean.getLoginname());
    Helper.loadHead(context, list.get(position).getPic(), holder.image_heard);
    // createtime is parsed as a long and formatted by ConvertUtil.stampToDate.
    String time = new ConvertUtil().stampToDate(Long.valueOf(dynamBean.getCreatetime()));
    holder.creationtime.setText(time);


    //图片加载
    if (StringUtils.isEmpty(list.get(position).getImage())) {
      holder.gridView.setVisibility(View.GONE);
    } else {
      holder.gridView.setVisibility(View.VISIBLE);
      // The image field holds comma-separated entries, and each entry becomes one grid cell.
      String[] images = list.get(position).getImage().split(",");

      //设置G列数
      final int colNum;
      // Resets the width first because holders are reused. A holder last bound to a single-image
      // post would otherwise keep the narrowed width.
      holder.linyout_recyc.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
      // One image uses 1 column in a container narrowed to dp_250. Two or four images use 2
      // columns, so four form a 2×2 grid. Any other count uses 3 columns; for example, 5 images
      // fill rows of 3 and 2.
      if (images.length == 1) {
        colNum = 1;
        ViewGroup.LayoutParams layoutParams = holder.linyout_recyc.getLayoutParams();
        layoutParams.width = (int) context.getResources().getDimension(R.dimen.dp_250);

      } else if (images.length == 2 || images.length == 4) {
        colNum = 2;
      } else {
        colNum = 3;
      }
      // Replaces the inner adapter's contents, hands it the whole post, sets the span count and
      // then notifies. This way a recycled holder shows this post's images and not the previous
      // ones.
      holder.imageAdapter.clear();
      holder.imageAdapter.addStringListAll(Arrays.asList(images));
      holder.imageAdapter.addAoo(list.get(position));
      holder.gridLayoutManager.setSpanCount(colNum);
      holder.imageAdapter.notifyDataSetChanged();
    }
    // 点赞
    // The toggle updates the count and givestatus locally before the request is sent, and a failed
    // request restores them. givestatus 1 means liked; tapping again sends the opposite request.
    holder.gives.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // In the unlike path, a count of 10 becomes 9 locally and the status becomes 0. The post
        // id is sent as nodynamicid with an empty dynamicid, and 10 and 1 are passed as the values
        // to restore on failure.
        if (list.get(position).getGivestatus() == 1) {
          holder.gives.setBackgroundResource(R.mipmap.thumbsup);
          int givei = list.get(position).getGive() - 1;
          list.get(position).setGive(givei);
          // dynamBean is the same object this handler just updated, so the label shows the new
          // count.
          holder.give.setText("" + dynamBean.getGive());
          list.get(position).setGivestatus(0);
          JSONObject jsonObject = new JSONObject();
          try {
            jsonObject.put("userid", "" + userInfos.get(0).getId());
            jsonObject.put("dynamicid", "");
            jsonObject.put("nodynamicid", list.get(position).getId());
            LoadingDialog.showLoadingDialog(context, "正在取点赞");
            requestGive(jsonObject, list.get(position), givei + 1, 1);
          } catch (JSONException e) {
            e.printStackTrace();
          }
        } else {
          holder.gives.setBackgroundResource(R.mipmap.thumbsup_true);
          // In the like path, a count of 9 becomes 10 locally and the status becomes 1. The post
          // id is sent as dynamicid with an empty nodynamicid, and 9 and 0 are passed as the
          // values to restore on failure.
          int givei = list.get(position).getGive() + 1;
          list.get(position).setGive(givei);
          holder.give.setText("" + dynamBean.getGive());
          list.get(position).setGivestatus(1);
          JSONObject jsonObject = new JSONObject();
          try {
            jsonObject.put("userid", "" + userInfos.get(0).getId());
            jsonObject.put("dynamicid", list.get(position).getId());
            jsonObject.put("nodynamicid", "");
            LoadingDialog.showLoadingDialog(context, "正在点赞");
            requestGive(jsonObject, list.get(position), givei - 1, 0);
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      }
    });

    // Sets the icon from givestatus on every bind, so recycled rows show their own state. It also
    // shows the restored status after a failed request triggers notifyDataSetChanged.
    if (list.get(position).getGivestatus() == 1) {
      holder.gives.setBackgroundResource(R.mipmap.thumbsup_true);
    } else {
      holder.gives.setBackgroundResource(R.mipmap.thumbsup);
    }

    // "1" shows the man icon, "2" the woman icon, and any other non-empty value the third icon. An
    // empty or null value leaves the background as it was.
    if (!TextUtils.isEmpty(list.get(position).getSex())) {
      if (list.get(position).getSex().equals("1")) {
        holder.sex_image.setBackgroundResource(R.mipmap.man);
      } else if (list.get(position).getSex().equals("2")) {
        holder.sex_image.setBackgroundResource(R.mipmap.woman);
      } else {
        holder.sex_image.setBackgroundResource(R.mipmap.asexuality);
      }
    }

    holder.gridView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        callBack.Back(position,list);
      }
    });

    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        callBack.Back(position,list);
      }
    });

    holder.message_image.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        callBack.Back(position,list);
      }
    });

    holder.linyout_hread.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // A sticky post stays available, so the personal page can pick up the bean after it
        // starts. get_id carries the author's userid.
        EventBus.getDefault().postSticky(dynamBean);
        ARouter.getInstance().build("/main/PersonalActivity").withString("get_id",dynamBean.getUserid()).navigation();
      }
    });
  }

  /**
   * Uses the position as the stable id.
   */
  @Override
  public long getItemId(int position) {
    return position;
  }

  /**
   * Returns the position as the view type, so each position gets its own type and holders are
   * never shared between positions.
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
   * Appends without calling notifyDataSetChanged; the caller must refresh the view.
   */
  public void addAll(List<DynamBean> data) {
    this.list.addAll(data);
  }

  public void clear() {
    list.clear();
  }

  public interface CallBack{
    void Back(int poaition,List<DynamBean> list);
  }

  public void setCallBack(CallBack callBack) {
    this.callBack = callBack;
  }

  /**
   * Builds a new presenter for each request. Its fail override first runs Give.fail to close the
   * dialog, then restores the bean's count and status, shows the server's message and redraws all
   * rows. On success the values already set by the click are kept.
   */
  private void requestGive(JSONObject jsonObject, final DynamBean bean, final int oldGive, final int oldStatus) {
    new GivePresenter(new Give() {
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
   * Only closes the dialog; requestGive restores the count and status on fail.
   */
  class Give implements DataCall {
    @Override
    public void success(Object data, Object... args) {//成功
      LoadingDialog.dismissLoadingDialog();
    }

    @Override
    public void fail(ApiException data, Object... args) {
      LoadingDialog.dismissLoadingDialog();
    }
  }


  /**
   * Each holder owns its own image adapter, grid manager and spacing decoration. The decoration is
   * added only once, in the constructor, so rebinding never stacks spacing.
   */
  public class ViewHolder extends RecyclerView.ViewHolder {

    private SimpleDraweeView image_heard;
    private TextView nickname;
    private TextView city;
    private TextView message_item;
    private RecyclerView gridView;
    private ImageAdapter imageAdapter;
    private GridLayoutManager gridLayoutManager;
    private LinearLayout linyout_hread;
    private LinearLayout linyout_recyc;
    private ImageView gives;
    private TextView give;
    private TextView distance;
    private TextView comments;
    private ImageView sex_image;
    private TextView creationtime;
    private ImageView message_image;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      linyout_hread = itemView.findViewById(R.id.linyout_hread);
      linyout_recyc = itemView.findViewById(R.id.linyout_recyc);
      image_heard = itemView.findViewById(R.id.image_heard);
      nickname = itemView.findViewById(R.id.nickname);
      city = itemView.findViewById(R.id.city);
      message_item = itemView.findViewById(R.id.message_item);
      gridView = itemView.findViewById(R.id.recyc_view);
      imageAdapter = new ImageAdapter(context);
      int space = context.getResources().getDimensionPixelSize(R.dimen.dp_10);
      //使用GridLayoutManager
      gridLayoutManager = new GridLayoutManager(context, 3);
      gridView.addItemDecoration(new SpacingItemDecoration(space));
      gridView.setLayoutManager(gridLayoutManager);
      gridView.setAdapter(imageAdapter);
      gives = itemView.findViewById(R.id.gives);
      give = itemView.findViewById(R.id.give);
      distance = itemView.findViewById(R.id.distance);
      comments = itemView.findViewById(R.id.comments);
      sex_image = itemView.findViewById(R.id.sex_image);
      creationtime = itemView.findViewById(R.id.creationtime);
      message_image = itemView.findViewById(R.id.message_image);

    }
  }
}
