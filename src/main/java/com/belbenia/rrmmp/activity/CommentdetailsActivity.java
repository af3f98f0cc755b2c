/*
 * Shows one dynamic passed in through the intent: the author header, the text, the time, the city,
 * the like count, an image grid and a paged list of comments. The user can like or unlike, post a
 * comment, reply to a comment or, on their own dynamic, delete it. initView fills the header and
 * creates each presenter with an inner DataCall as its callback, then loads comment page 1 through
 * getData; load-more calls refresh for each later page. The shared page and type fields tell
 * GetComm whether a result is a first page or a later one. The text_commit button's click handler
 * is swapped by whichever comment or reply path ran last.
 */
package com.belbenia.rrmmp.activity;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belbenia.common.bean.CommBean;
import com.belbenia.common.bean.CommentBean;
import com.belbenia.common.bean.CriticalBean;
import com.belbenia.common.bean.DynamBean;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.LoadingDialog;
import com.belbenia.common.util.StateLayout;
import com.belbenia.common.util.StringUtils;
import com.belbenia.common.util.UIUtils;
import com.belbenia.common.util.recyclerview.SpacingItemDecoration;
import com.belbenia.rrmmp.adapter.CommenAdapter;
import com.belbenia.rrmmp.adapter.DetailsAdapter;
import com.belbenia.rrmmp.event.SharedPrefrenceUtils;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.CommetPresenter;
import com.belbenia.rrmmp.presenter.DelDynamicPresenter;
import com.belbenia.rrmmp.presenter.GetCommentPresenter;
import com.belbenia.rrmmp.presenter.GivePresenter;
import com.belbenia.rrmmp.presenter.ReplyPresenter;
import com.belbenia.rrmmp.third.Helper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Other screens reach this one through this ARouter path and must put a serializable DynamBean
 * under the "dyname" extra.
 */
@Route(path = "/main/CommentdetailsActivity")
public class CommentdetailsActivity extends WDActivity {
    @BindView(R2.id.user_id)
    ImageView message_image;
    @BindView(R2.id.heard_image)
    SimpleDraweeView heard_image;
    @BindView(R2.id.name)
    TextView name;
    @BindView(R2.id.sex)
    ImageView sex;
    @BindView(R2.id.mysingn)
    TextView mysingn;
    @BindView(R2.id.year)
    TextView year;
    @BindView(R2.id.delete)
    ImageView delete;
    @BindView(R2.id.comm_recyc)
    RecyclerView comm_recyc;
    @BindView(R2.id.gectcomm_recyc)
    RecyclerView gectcomm_recyc;
    @BindView(R2.id.comments)
    TextView comments;
    @BindView(R2.id.give)
    TextView give;
    @BindView(R2.id.givestatus)
    ImageView givestatus;
    @BindView(R2.id.text_commit)
    TextView text_commit;
    @BindView(R2.id.edit_commit)
    EditText edit_commit;
    @BindView(R2.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R2.id.comm_count)
    TextView comm_count;
    @BindView(R2.id.city)
    TextView city;
    @BindView(R2.id.stateLayout)
    StateLayout stateLayout;
    @BindView(R2.id.linyout)
    LinearLayout linyout;

    /**
     * Holds the dynamic on display: its id goes into every request, and the like handler changes
     * its give and givestatus in place.
     */
    private DynamBean dynamBean;
    /**
     * The logged-in user's id, read once in initView and sent as a string in request bodies.
     */
    private long user_id;
    /**
     * Holds only the most recent page of comments received, not the whole list.
     */
    private List<CommBean> dataList;
    /**
     * The delete button inside the popup's content; it gets a new listener each time the popup
     * opens.
     */
    private TextView delete_text;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commentdetails;
    }

    @Override
    protected void initView() {
        // Read first, because the request bodies built below all use it.
        user_id = LOGIN_USER.getId();
        // Registering here lets the sticky CriticalBean subscriber run; EventBus delivers a
        // pending sticky event as soon as the subscriber registers.
        EventBus.getDefault().register(this);
        // The extra is required: every line below uses dynamBean without a null check.
        dynamBean = (DynamBean) getIntent().getSerializableExtra("dyname");
        Helper.loadHead(this, dynamBean.getPic(), heard_image);
        name.setText(dynamBean.getLoginname());
        mysingn.setText(dynamBean.getMessage());
        // createtime is parsed as milliseconds since the epoch; a non-numeric value throws
        // NumberFormatException.
        year.setText(stampToDate(Long.valueOf(dynamBean.getCreatetime())));
        // The popup content is inflated only once, so each PopupWindow built in the delete handler
        // shows this same view and the buttons found from it.
        update_delete = View.inflate(this, R.layout.updata_delete, null);
        //日记删除按钮
        delete_text = update_delete.findViewById(R.id.delete_text);
        //弹窗取消按钮
        finshpopup = update_delete.findViewById(R.id.updata_finish);
        // Sex code "1" gets the male icon and "2" the female icon; any other value, including an
        // empty one, gets the third icon.
        if (dynamBean.getSex().equals("1")) {
            sex.setBackgroundResource(R.mipmap.man);
        } else if (dynamBean.getSex().equals("2")) {
            sex.setBackgroundResource(R.mipmap.woman);
        } else {
            sex.setBackgroundResource(R.mipmap.asexuality);
        }
        // A status of 0 means the user has not liked this dynamic; any other value shows the liked
        // icon.
        if (dynamBean.getGivestatus() == 0) {
            givestatus.setBackgroundResource(R.mipmap.thumbsup);
        } else {
            givestatus.setBackgroundResource(R.mipmap.thumbsup_true);
        }
        //判断是否是自己的日记，从而来确定是否展示删除按钮
        if (dynamBean.getUserid().equals("" + LOGIN_USER.getId())) {
            delete.setVisibility(View.VISIBLE);
        } else {
            delete.setVisibility(View.GONE);
        }
        // The "" + makes this a CharSequence; TextView.setText(int) would treat the count as a
        // resource id.
        give.setText("" + dynamBean.getGive());
        city.setText(dynamBean.getCity());
        //删除日记
        delDynamicPresenter = new DelDynamicPresenter(new Deldy());
        //头像
        heard_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //个人信息页面
                EventBus.getDefault().postSticky(dynamBean);
                // The sticky post lets the personal page pick up the bean even if it subscribes
                // after it starts; the author id is also passed as "get_id".
                ARouter.getInstance().build("/main/PersonalActivity").withString("get_id",dynamBean.getUserid()).navigation();
            }
        });
        //点赞
        givestatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon, count and status flip locally before the request is sent, and a failed
                // request restores them. For example, a count of 5 shows 4 at once when un-liking.
                if (dynamBean.getGivestatus() == 1) {//已点赞
                    givestatus.setBackgroundResource(R.mipmap.thumbsup);
                    int givei = dynamBean.getGive();
                    givei--;
                    dynamBean.setGive(givei);
                    give.setText("" + dynamBean.getGive());
                    dynamBean.setGivestatus(0);
                    // An unlike request sends the id under "nodynamicid" and leaves "dynamicid"
                    // empty; a like request does the opposite.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("userid", "" + user_id);
                        jsonObject.put("dynamicid", "");
                        jsonObject.put("nodynamicid", dynamBean.getId());
                        LoadingDialog.showLoadingDialog(CommentdetailsActivity.this, "正在取消点赞");
                        // Passes the count and status from before the toggle so a failure can
                        // restore them: a count now at 4 gives oldGive 5 and oldStatus 1.
                        requestGive(jsonObject, givei + 1, 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    givestatus.setBackgroundResource(R.mipmap.thumbsup_true);
                    int givei = dynamBean.getGive();
                    givei++;
                    dynamBean.setGive(givei);
                    give.setText("" + dynamBean.getGive());
                    dynamBean.setGivestatus(1);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("userid", "" + user_id);
                        jsonObject.put("dynamicid", dynamBean.getId());
                        jsonObject.put("nodynamicid", "");
                        LoadingDialog.showLoadingDialog(CommentdetailsActivity.this, "正在点赞");
                        // For example, a count of 5 becomes 6 here, so rollback gets oldGive 5 and
                        // oldStatus 0.
                        requestGive(jsonObject, givei - 1, 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        comments.setText(dynamBean.getCom());
        //回复评论
        replyPresenter = new ReplyPresenter(new Reply());
        //获取评论
        getCommentPresenter = new GetCommentPresenter(new GetComm());
        //评论
        commetPresenter = new CommetPresenter(new Comm());
        // Must run after getCommentPresenter is assigned above, because getData sends its request
        // through it.
        getData();
        // Pull-down refresh is off, so only load-more at the bottom fetches more comments.
        smartrefreshlayout.setEnableRefresh(false);
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The load-more spinner stops at once rather than when the response arrives; new
                // rows appear when GetComm succeeds.
                smartrefreshlayout.finishLoadMore(true);
                refresh();
            }
        });
        commenAdapter = new CommenAdapter(this);
        gectcomm_recyc.setAdapter(commenAdapter);
        gectcomm_recyc.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // On press, the parent is told not to intercept, so the comment list gets the scroll
        // gesture inside the outer layout; on release, interception is allowed again. Returning
        // false lets the RecyclerView still handle the event itself.
        gectcomm_recyc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //按下的时候禁止父view拦截事件
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        //抬起时允许父view拦截事件
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return false;
            }
        });
        // The adapter reports a tapped position i and its list; the reply uses that comment's id
        // as comment_id and its author's comuserid as reply_id.
        commenAdapter.setCallBack(new CommenAdapter.CallBack() {
            @Override
            public void Back(int i, List<CommBean> list) {
                edit_commit.setVisibility(View.VISIBLE);
                edit_commit.setFocusable(true);
                edit_commit.setFocusableInTouchMode(true);
                edit_commit.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(edit_commit, 0);
                // A view holds only one click listener, so this replaces the @OnClick binding and
                // any earlier listener, and the next send goes out as a reply.
                text_commit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String ss = edit_commit.getText().toString();
                        // Empty input shows a prompt and sends nothing.
                        if (!TextUtils.isEmpty(ss)) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                Log.d("user_id",list.get(i).getId() + "---------");
                                jsonObject.put("comment_id", "" + list.get(i).getId());
                                jsonObject.put("user_id", "" + user_id);
                                jsonObject.put("reply_id", "" + list.get(i).getComuserid());
                                jsonObject.put("count", ss);
                                LoadingDialog.showLoadingDialog(CommentdetailsActivity.this, "评论中");
                                replyPresenter.reqeust(jsonObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            UIUtils.showToastSafe("请输入内容");
                        }
                    }
                });
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new PopupWindow is built on every tap, but each one wraps the same
                // update_delete view.
                popupWindow = new PopupWindow(update_delete, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                popupWindow.setFocusable(true);
                // Focusable plus outside-touchable lets a tap outside or the back key dismiss the
                // popup, which runs onDismiss and restores the window alpha.
                popupWindow.setOutsideTouchable(true);
                popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                // Dims the activity window to 0.8 while the popup is showing; onDismiss sets it
                // back to 1.
                lp.alpha = 0.8f;
                getWindow().setAttributes(lp);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                });
                delete_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("dynamicid", "" + dynamBean.getId());
                            LoadingDialog.showLoadingDialog(CommentdetailsActivity.this, "正在删除");
                            // Deldy handles the result; on success it closes the popup and this
                            // screen.
                            delDynamicPresenter.reqeust(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Anchors the popup to the bottom of the window through the user_linyout view.
                popupWindow.showAtLocation((View) findViewById(R.id.user_linyout), Gravity.BOTTOM, 0, 0);
            }
        });
        // The cancel button exists only inside the popup content, so popupWindow is already
        // assigned whenever it can be tapped.
        finshpopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // The image field is a comma-separated list of paths; an empty value hides the grid
        // completely.
        if (StringUtils.isEmpty(dynamBean.getImage())) {
            comm_recyc.setVisibility(View.GONE);
        } else {
            comm_recyc.setVisibility(View.VISIBLE);
            detailsAdapter = new DetailsAdapter(this);
            // 图片间距
            int space = getResources().getDimensionPixelSize(R.dimen.dp_10);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            comm_recyc.addItemDecoration(new SpacingItemDecoration(space));
            comm_recyc.setLayoutManager(gridLayoutManager);
            comm_recyc.setAdapter(detailsAdapter);
            // For example, "a,b,c" splits into 3 images.
            String[] images = dynamBean.getImage().split(",");
            int imageCount = images.length;
            int colNum;
            // One image gets one column and the container is widened to dp_250; 2 or 4 get two
            // columns, so 4 shows as a 2x2 grid; any other count gets three, e.g. 5 shows as rows
            // of 3 and 2.
            if (imageCount == 1) {
                colNum = 1;
                ViewGroup.LayoutParams layoutParams = linyout.getLayoutParams();
                layoutParams.width = (int) getResources().getDimension(R.dimen.dp_250);
            } else if (imageCount == 2 || imageCount == 4) {
                colNum = 2;
            } else {
                colNum = 3;
            }
            detailsAdapter.clear();
            detailsAdapter.addStringListAll(Arrays.asList(images));
            // The span count changes on the same manager already attached, so it replaces the
            // initial 3 set when the manager was built.
            gridLayoutManager.setSpanCount(colNum);
            detailsAdapter.notifyDataSetChanged();
        }
        commenAdapter.notifyDataSetChanged();
    }

    //加载下一页评论
    private void refresh() {
        // Type 2 marks a next-page request, so GetComm rolls page back if the request fails.
        type = 2;
        // The page goes up before the request: page 1 becomes 2 and "pageno" is "2". If the
        // request fails, GetComm moves it back to 1, so the next load-more asks for page 2 again.
        page++;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageno", "" + page);
            jsonObject.put("pagesize", "10");
            jsonObject.put("dynamic_id", dynamBean.getId());
            jsonObject.put("user_id", "" + user_id);
            getCommentPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * One-based page number of the last comment page requested; getData resets it to 1.
     */
    public int page = 1;
    GetCommentPresenter getCommentPresenter;

    private void getData() {
        // Type 1 marks a first-page load, where an empty result shows the empty view.
        type = 1;
        page = 1;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageno", "" + page);
            jsonObject.put("pagesize", "10");
            jsonObject.put("dynamic_id", dynamBean.getId());
            jsonObject.put("user_id", "" + user_id);
            // Shows the loading view and hides the list until GetComm's success or fail shows them
            // again.
            stateLayout.showLoddingView();
            gectcomm_recyc.setVisibility(View.GONE);
            getCommentPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    CommetPresenter commetPresenter;
    ReplyPresenter replyPresenter;
    DetailsAdapter detailsAdapter;
    CommenAdapter commenAdapter;
    int lock;
    DelDynamicPresenter delDynamicPresenter;
    private View update_delete;
    private TextView finshpopup;
    private PopupWindow popupWindow;

    @Override
    protected void destoryData() {
        // Balances the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R2.id.back_image)
    public void back() {
        finish();
    }

    //给帖子评论
    @OnClick(R2.id.user_id)
    public void message_image() {
        edit_commit.setVisibility(View.VISIBLE);
        edit_commit.setFocusable(true);
        edit_commit.setFocusableInTouchMode(true);
        edit_commit.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(edit_commit, 0);
        text_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ss = edit_commit.getText().toString();
                if (!TextUtils.isEmpty(ss)) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // Same body as text_commit(): the dynamic id, the user id as a string, and
                        // the text under "count".
                        jsonObject.put("dynamicid", dynamBean.getId());
                        jsonObject.put("userid", "" + user_id);
                        jsonObject.put("count", ss);
                        LoadingDialog.showLoadingDialog(CommentdetailsActivity.this, "评论中");
                        commetPresenter.reqeust(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    UIUtils.showToastSafe("请输入内容");
                }
            }
        });
    }

    //评论
    @OnClick(R2.id.text_commit)
    public void text_commit() {
        // Runs only while the @OnClick binding is still the button's listener; after any
        // setOnClickListener call above, this method is no longer reached.
        lock = 1;
        String ss = edit_commit.getText().toString();
        if (!TextUtils.isEmpty(ss)) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("dynamicid", dynamBean.getId());
                jsonObject.put("userid", "" + user_id);
                jsonObject.put("count", ss);
                // This path shows the loading dialog with an empty message.
                LoadingDialog.showLoadingDialog(this, "");
                commetPresenter.reqeust(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            UIUtils.showToastSafe("请输入内容");
        }
    }

    //转化时间戳
    public String stampToDate(long s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss");
        Date date = new Date(s);
        res = simpleDateFormat.format(date);
        return res;
    }

    //评论
    class Comm implements DataCall {
        @Override
        public void success(Object data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
            edit_commit.setText("");
            commenAdapter.clear();
            getData();
        }

        @Override
        public void fail(ApiException data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
        }
    }

    /**
     * 点击屏幕键盘消失
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // If a view has focus, a touch hides the keyboard and returns what hideSoftInputFromWindow
        // reports. Only touches that no child view consumed reach this method.
        if (getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setDressBeanEvent(final CriticalBean dressBeanEvent) {
        // Removing the sticky event means it is handled once and not delivered again on a later
        // registration.
        EventBus.getDefault().removeStickyEvent(dressBeanEvent);
        lock = dressBeanEvent.getLock();
        // Lock 2 switches the send button to reply to the comment id and user carried in the
        // event.
        if (lock == 2) {
            edit_commit.setVisibility(View.VISIBLE);
            edit_commit.setFocusable(true);
            edit_commit.setFocusableInTouchMode(true);
            edit_commit.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(edit_commit, 0);
            text_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String ss = edit_commit.getText().toString();
                    // On this path empty input is ignored with no prompt.
                    if (!TextUtils.isEmpty(ss)) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("comment_id", "" + dressBeanEvent.getCommentid());
                            jsonObject.put("user_id", "" + user_id);
                            jsonObject.put("reply_id", "" + dressBeanEvent.getUserid());
                            jsonObject.put("count", ss);
                            LoadingDialog.showLoadingDialog(CommentdetailsActivity.this, "评论中");
                            replyPresenter.reqeust(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Uses a new GivePresenter for each tap. Success goes to Give.success, which only closes the
     * dialog, so the values already shown stay. Failure calls super to close the dialog, then puts
     * back the old count, status and icon and shows the server's message.
     */
    private void requestGive(JSONObject jsonObject, final int oldGive, final int oldStatus) {
        new GivePresenter(new Give() {
            @Override
            public void fail(ApiException data, Object... args) {
                super.fail(data, args);
                dynamBean.setGive(oldGive);
                dynamBean.setGivestatus(oldStatus);
                give.setText("" + dynamBean.getGive());
                // An old status of 1 puts back the filled icon, and 0 the empty one.
                givestatus.setBackgroundResource(oldStatus == 1 ? R.mipmap.thumbsup_true : R.mipmap.thumbsup);
                Toast.makeText(mContext, data.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }
        }).reqeust(jsonObject);
    }

    //点赞
    class Give implements DataCall {
        @Override
        public void success(Object data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
        }

        @Override
        public void fail(ApiException data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
        }
    }

    //删除日记
    class Deldy implements DataCall {
        /**
         * Success closes the loading dialog and the popup, then ends this screen; failure only
         * closes the dialog, so the popup stays open.
         */
        @Override
        public void success(Object data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
            popupWindow.dismiss();
            // The "Discover" mark is written before finish(), so the dynamics feed under this
            // screen finds it when it resumes and reloads without the deleted dynamic.
            SharedPrefrenceUtils.saveString(CommentdetailsActivity.this,"Discover","1");
            UIUtils.showToastSafe("删除成功");
            finish();
        }

        @Override
        public void fail(ApiException data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
        }
    }

    /**
     * Set to 1 for the first page and 2 for a later page; GetComm reads it to decide how an empty
     * result or a failure is handled.
     */
    private int type;

    /**
     * Always appends to the adapter. Comm and Reply clear the adapter before calling getData, so a
     * reload replaces the old rows, while load-more pages add to the end.
     */
    class GetComm implements DataCall<CommentBean> {
        @Override
        public void success(CommentBean data, Object... args) {
            stateLayout.showContentView();
            gectcomm_recyc.setVisibility(View.VISIBLE);
            dataList = data.getList();
            // On a first load an empty page shows the empty view; an empty later page changes
            // nothing.
            if (type == 1 && dataList.size()==0) {
                stateLayout.showEmptyView();
            }
            commenAdapter.addAll(dataList);
            int i = commenAdapter.getItemCount();
            // Any rows in the adapter switch back to the content view. After a clear and an empty
            // first page the count is 0, so the empty view stays.
            if (i!=0){
                stateLayout.showContentView();
            }
            commenAdapter.notifyDataSetChanged();
        }
        @Override
        public void fail(ApiException data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
            // A failed later page undoes the page increment; a failed first load shows the list
            // area, possibly empty, instead of leaving the loading view up.
            if (type == 2) {
                page--;
            } else {
                stateLayout.showContentView();
                gectcomm_recyc.setVisibility(View.VISIBLE);
            }
        }
    }
    //回复
    class Reply implements DataCall {
        @Override
        public void success(Object data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
            edit_commit.setText("");
            commenAdapter.clear();
            getData();
        }

        @Override
        public void fail(ApiException data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
            Toast.makeText(mContext, data.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            UIUtils.showToastSafe("回复失败");
        }
    }
}
