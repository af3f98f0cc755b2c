/*
 * Builds the user's own profile tab: it shows profile data, the real-name status, a counter drawn
 * from two local databases and an unread-order badge, and routes taps on its rows to other
 * screens. The presenters are created once in initView and reused by init(), by pull-to-refresh
 * and by the real-name row's click listener, so init() depends on initView having run first. Each
 * onResume calls init() to request the real-name status and the profile. It then recounts the
 * local tables and requests the unread order count. Replies arrive through DataCall callbacks:
 * GetUser fills the header views and decides what the real-name row does, and the unread reply
 * sets two badges.
 */
package com.belbenia.rrmmp.fragment;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belbenia.common.bean.DynamBean;
import com.belbenia.common.bean.EstabBean;
import com.belbenia.common.bean.OrderUnReadModel;
import com.belbenia.common.bean.PerBean;
import com.belbenia.common.bean.PersonalBean;
import com.belbenia.common.bean.RecommendBean;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDFragment;
import com.belbenia.common.core.db.DaoMaster;
import com.belbenia.common.core.db.DaoSession;
import com.belbenia.common.core.db.PerBeanDao;
import com.belbenia.common.core.db.RecommendBeanDao;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.LoadingDialog;
import com.belbenia.common.util.UIUtils;
import com.belbenia.rrmmp.activity.MainActivity;
import com.belbenia.rrmmp.activity.RoomActivity;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.AddVisitorPresenter;
import com.belbenia.rrmmp.presenter.GetRealNameAuthenticationPresenter;
import com.belbenia.rrmmp.presenter.GetUserPresenter;
import com.belbenia.rrmmp.presenter.IntoMyRoomPresenter;
import com.belbenia.rrmmp.presenter.UnreadOrderPresenter;
import com.belbenia.rrmmp.presenter.UpdateRealNameAuthentication;
import com.belbenia.rrmmp.third.Helper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Views are bound by ButterKnife from R2 ids, so they are non-null only while the layout is bound.
 */
public class MeFragment extends WDFragment {
    @BindView(R2.id.heard_image)
    SimpleDraweeView heard_image;
    @BindView(R2.id.headwear_image)
    SimpleDraweeView headwear_image;
    @BindView(R2.id.toOrder)
    View mOrderView;
    @BindView(R2.id.me_gif)
    ImageView me_gif;
    @BindView(R2.id.name)
    TextView name;
    @BindView(R2.id.concern_sum)
    TextView concern_sum;
    @BindView(R2.id.fans)
    TextView fans;
    @BindView(R2.id.thenumberoffans)
    TextView thenumberoffans;
    @BindView(R2.id.visiting_book)
    TextView visiting_book;
    @BindView(R2.id.ideal)
    TextView ideal;
    @BindView(R2.id.visiting3)
    TextView visiting3;
    @BindView(R2.id.grade_me)
    TextView grade_me;
    @BindView(R2.id.technique)
    TextView technique;
    @BindView(R2.id.nobility_me)
    TextView nobility_me;
    @BindView(R2.id.linyout1)
    LinearLayout linyout1;
    @BindView(R2.id.authentication)
    TextView authentication;
    @BindView(R2.id.visitor)
    RelativeLayout visitor;
    @BindView(R2.id.real_linyout)
    LinearLayout real_linyout;

    /**
     * Its callback Getname ignores both outcomes, so the real-name text on screen comes only from
     * the profile reply handled by GetUser.
     */
    GetRealNameAuthenticationPresenter getRealNameAuthenticationPresenter;

    @BindView(R2.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    /**
     * badge sits on the order entry in this layout and badgeMe on the host activity's "me" tab;
     * both are created on the first unread reply and reused afterwards.
     */
    Badge badge, badgeMe;

    /**
     * Sent only from the real-name row when the status is "2"; its callback UdateRea closes the
     * loading dialog and, on success, opens RealActivity.
     */
    UpdateRealNameAuthentication updateRealNameAuthentication;

    @Override
    public String getPageName() {
        return "我的Fragment";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_me;
    }

    AddVisitorPresenter addVisitorPresenter;

    GetUserPresenter getUserPresenter;

    @Override
    protected void initView() {
        getRealNameAuthenticationPresenter = new GetRealNameAuthenticationPresenter(new Getname());
        updateRealNameAuthentication = new UpdateRealNameAuthentication(new UdateRea());
        getUserPresenter = new GetUserPresenter(new GetUser());
        addVisitorPresenter = new AddVisitorPresenter(new AddVis());
        // Pull-to-refresh re-sends the same requests as onResume; finishRefresh is called straight
        // away, so the spinner stops before any reply arrives.
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                init();
                smartrefreshlayout.finishRefresh(true);
            }
        });
        //屏蔽掉本来自带的加载更多
        smartrefreshlayout.setEnableLoadMore(false);
    }

    @OnClick(R2.id.set)
    public void set() {
        intentByRouter("/main/SetActivity");
    }

    /**
     * Last avatar value from the profile reply; it stays null until GetUser succeeds, so an early
     * tap passes a null "me_head" extra.
     */
    private String pic;
    @OnClick(R2.id.personality_fragment)
    public void personalityFragment() {
        ARouter.getInstance().build("/main/PersonalityActivity").withString("me_head", pic).navigation();
    }

    @OnClick(R2.id.mybao_linyout)
    public void mybao_linyout() {
        intentByRouter("/main/MyBagActivity");
    }

    @OnClick(R2.id.prop_linyout)
    public void prop_linyout() {
        //道具
        intentByRouter("/main/PropActivity");
    }

    @OnClick(R2.id.grade_linyoout)
    public void grade_linyoout() {
        intentByRouter("/main/GradeActivity");
    }

    @OnClick(R2.id.toOrder)
    public void toOrder() {
        intentByRouter("/main/OrderActivity");
    }

    //服务技能
    @OnClick(R2.id.toSkill)
    public void toSkill() {
        intentByRouter("/main/SkillActivity");
    }

    @OnClick(R2.id.blacklist_linyout)
    public void blacklist_linyout() {
        intentByRouter("/main/BlacklistSetActivity");
    }

    @OnClick(R2.id.friends_linyout)
    public void friends_linyout() {
        intentByRouter("/main/FriendsActivity");
    }

    @OnClick(R2.id.moeny_linyout)
    public void moeny_linyout() {
        intentByRouter("/main/MoenyActivity");
    }

    @OnClick(R2.id.task_linyout)
    public void task_linyout() {
        intentByRouter("/main/CollectActivity");
    }

    @OnClick(R2.id.mission)
    public void mission() {
        ARouter.getInstance().build("/main/TaskActivity").navigation();
    }

    @OnClick(R2.id.me_linyout)
    public void me_linyout() {
        // The bean is posted as sticky so that PersonalActivity can still receive it after it
        // starts; the same id is also passed as the "get_id" extra.
        DynamBean dynamBean = new DynamBean();
        dynamBean.setUserid(LOGIN_USER.getId()+"");
        EventBus.getDefault().postSticky(dynamBean);
        ARouter.getInstance().build("/main/PersonalActivity").withString("get_id", LOGIN_USER.getId()+"").navigation();
    }

    @OnClick(R2.id.visitor)
    public void visitor() {
        intentByRouter("/main/VisitorActivity");
    }

    @OnClick(R2.id.attention_relative)
    public void attention_relative() {
        ARouter.getInstance().build("/main/AttentionActivity").navigation();
    }

    @OnClick(R2.id.beanvermicelli_relative)
    public void beanvermicelli_relative() {
        ARouter.getInstance().build("/main/VermicelliAvtivity").navigation();
    }

    @OnClick(R2.id.chat_linyout)
    public void chat_linyout() {
        intoMyRoom();
    }

    private void intoMyRoom() {
        // This request uses the key "user_id", whereas the other requests in this file use
        // "userid".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", LOGIN_USER.getId() + "");

            new IntoMyRoomPresenter(new DataCall<EstabBean>() {
                @Override
                public void success(EstabBean data, Object... args) {
                    // A non-empty room code opens that room directly; an empty one sends the user
                    // to the room-creation screen instead.
                    if (data.getRoomcode().length() != 0) {
                        RoomActivity.start(getActivity(), data.getRoomcode(), null, null);
                    } else {
                        ARouter.getInstance().build("/main/EstablishActivity").navigation();
                    }
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    UIUtils.showToastSafe(data.getDisplayMessage());
                }
            }).reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R2.id.footprint)
    public void footprint() {
        intentByRouter("/main/TechniqueActivity");

    }

    /**
     * Sends two independent requests, each with its own JSON body keyed by "userid"; their replies
     * go to Getname and GetUser in whatever order they arrive.
     */
    public void init() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", LOGIN_USER.getId() + "");
            getRealNameAuthenticationPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("userid", LOGIN_USER.getId() + "");
            getUserPresenter.reqeust(jsonObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        init();
        // Opens the two local databases by name and loads every row of each table. This runs on
        // the calling thread at every resume.
        DaoSession result2 = DaoMaster.newDevSession(getContext(), "RECOMMEND_BEAN");
        RecommendBeanDao recommendBeanDao = result2.getRecommendBeanDao();
        List<RecommendBean> list1 = recommendBeanDao.queryBuilder().list();

        DaoSession result3 = DaoMaster.newDevSession(getContext(), "PER_BEAN");
        PerBeanDao perBeanDao = result3.getPerBeanDao();
        List<PerBean> list2 = perBeanDao.queryBuilder().list();

        // The counter is the sum of both row counts, e.g. 3 recommend rows and 2 per rows show
        // "5".
        technique.setText("" + (list1.size() + list2.size()));

        getUnRead();
    }

    /**
     * 获取未读订单数
     */
    private void getUnRead() {
        // Returns without a request when the order view is not bound, because the badge needs it
        // as its target.
        if (mOrderView == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userid", LOGIN_USER.getId() + "");
            new UnreadOrderPresenter(new DataCall<OrderUnReadModel>() {
                @Override
                public void success(OrderUnReadModel data, Object... args) {
                    // A reply that arrives once the page has left its activity has no badge to set.
                    if (getActivity() == null) {
                        return;
                    }
                    // Built once and bound to the order entry, placed at its top-right corner with
                    // a fixed offset.
                    if (badge == null) {
                        badge = new QBadgeView(getActivity()).bindTarget(
                                mOrderView)
                                .setBadgeBackgroundColor(
                                        getResources().getColor(R.color.app_color_red))
                                .setBadgeTextColor(
                                        getResources().getColor(R.color.white))
                                .setBadgeGravity(Gravity.END | Gravity.TOP)
                                .setGravityOffset(20, 10, true);
                    }
                    if (badgeMe == null) {
                        // Casting the host to MainActivity means this badge works only when the
                        // fragment lives in that activity, whose "me" view is the target.
                        badgeMe = new QBadgeView(getActivity()).bindTarget(
                                ((MainActivity) getActivity()).me)
                                .setBadgeBackgroundColor(
                                        getResources().getColor(R.color.app_color_red))
                                .setBadgeTextColor(
                                        getResources().getColor(R.color.white))
                                .setGravityOffset( -10,0, true)
                                .setBadgeGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                    }
                    // The order badge shows the exact count. Under QBadgeView's rules, 0 hides a
                    // badge and a negative number shows a plain dot. So the tab gets a dot with no
                    // number whenever any order is unread; e.g. num 4 shows "4" on the order entry
                    // and a dot on the tab.
                    badge.setBadgeNumber(data.getNum());
                    badgeMe.setBadgeNumber(data.getNum() == 0 ? 0 : -1);
                }

                @Override
                public void fail(ApiException data, Object... args) {

                }
            }).reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignores both the result and the error of the real-name status request.
     */
    class Getname implements DataCall {


        @Override
        public void success(Object data, Object... args) {

        }

        @Override
        public void fail(ApiException data, Object... args) {

        }
    }

    /**
     * Closes the loading dialog shown by the real-name row's click in either case; only success
     * moves on to RealActivity.
     */
    class UdateRea implements DataCall {

        @Override
        public void success(Object o, Object... objects) {
            LoadingDialog.dismissLoadingDialog();
            intentByRouter("/main/RealActivity");
        }

        @Override
        public void fail(ApiException data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
        }
    }

    /**
     * Closes the loading dialog on success; failure does nothing.
     */
    class AddVis implements DataCall {

        @Override
        public void success(Object o, Object... objects) {
            LoadingDialog.dismissLoadingDialog();
        }

        @Override
        public void fail(ApiException data, Object... args) {
        }
    }

    /**
     * Fills the header from the profile reply and sets up what the real-name row does on tap.
     */
    class GetUser implements DataCall<PersonalBean> {

        @Override
        public void success(PersonalBean data, Object... args) {
            // Kept so that personalityFragment can pass the current avatar on.
            pic = data.getPic();
            Helper.loadHead(getContext(), data.getPic(), heard_image);
            name.setText(data.getLoginname());
            concern_sum.setText(data.getFollow());
            fans.setText(data.getFans());
            visiting_book.setText(data.getVisitor());
            ideal.setText("ID:" + data.getLianghao());
            // The visitor total is read back from the TextView and parsed, so a non-numeric or
            // empty value throws NumberFormatException here. For "12" the daily-visitor label is
            // shown, for "0" it is hidden, until the daily check below overrides it.
            String s1 = visiting_book.getText().toString();
            if (Integer.parseInt(s1) > 0) {
                visiting3.setVisibility(View.VISIBLE);
            } else {
                visiting3.setVisibility(View.GONE);
            }
            // A non-empty mount value is loaded into the image with Glide.
            // DiskCacheStrategy.RESOURCE caches the decoded result rather than the source data.
            if (!TextUtils.isEmpty(data.getMountsid())) {
                RequestOptions requestOptions = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                me_gif.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(data.getMountsid()).apply(requestOptions).into(me_gif);
            } else {
                me_gif.setVisibility(View.GONE);
            }
            // The headwear is shown by passing the string to Fresco as a URI; an empty value hides
            // the view.
            if (!TextUtils.isEmpty(data.getHeadid())) {
                headwear_image.setVisibility(View.VISIBLE);
                headwear_image.setImageURI(data.getHeadid());

            } else {
                headwear_image.setVisibility(View.GONE);
            }
            grade_me.setText("lv." + data.getGradeid());
            // Noble id "0" hides the title, and "1" to "7" each map to one fixed title. Any other
            // value leaves the view visible with its previous text. Calling equals on the value
            // means a null noble id throws.
            if (data.getNobleid().equals("0")) {
                nobility_me.setVisibility(View.GONE);
            } else {
                nobility_me.setVisibility(View.VISIBLE);
                if (data.getNobleid().equals("1")) {
                    nobility_me.setText("骑士");
                } else if (data.getNobleid().equals("2")) {
                    nobility_me.setText("子爵");
                } else if (data.getNobleid().equals("3")) {
                    nobility_me.setText("伯爵");
                } else if (data.getNobleid().equals("4")) {
                    nobility_me.setText("侯爵");
                } else if (data.getNobleid().equals("5")) {
                    nobility_me.setText("公爵");
                } else if (data.getNobleid().equals("6")) {
                    nobility_me.setText("国王");
                } else if (data.getNobleid().equals("7")) {
                    nobility_me.setText("大帝");
                }
            }

            // The daily-visitor value overrides the visibility chosen from the total above. E.g.
            // total "12" with daily "0" hides the label, and daily "3" shows "+3". When the daily
            // value is empty, the earlier choice stands.
            if (!TextUtils.isEmpty(data.getDayvisitor())) {
                if (data.getDayvisitor().equals("0")) {
                    visiting3.setVisibility(View.GONE);

                } else {
                    visiting3.setVisibility(View.VISIBLE);
                    visiting3.setText("+" + data.getDayvisitor());
                }
            }
            // Same rule for new fans: "0" hides the label and any other value shows it with a
            // leading "+", e.g. "5" gives "+5". An empty value leaves the label as it was.
            if (!TextUtils.isEmpty(data.getOutFans())) {
                if (data.getOutFans().equals("0")) {
                    thenumberoffans.setVisibility(View.GONE);
                } else {
                    thenumberoffans.setVisibility(View.VISIBLE);
                    thenumberoffans.setText("+" + data.getOutFans());
                }
            }
            // Status "1" shows approval, "2" shows rejection and makes the row resubmit, and "3"
            // shows that review is pending and makes a tap only toast. An empty status makes the
            // row open RealActivity. For "1" and for other values no listener is set, so any
            // listener from an earlier reply stays active.
            if (!TextUtils.isEmpty(data.getRalname())) {
                if (data.getRalname().equals("1")) {
                    authentication.setText("审核通过");
                } else if (data.getRalname().equals("2")) {
                    authentication.setText("未通过");
                    real_linyout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("userid", LOGIN_USER.getId() + "");
                                // The dialog is shown before the request is sent, and UdateRea
                                // dismisses it on success or failure.
                                LoadingDialog.showLoadingDialog(getActivity(), "");
                                updateRealNameAuthentication.reqeust(jsonObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else if (data.getRalname().equals("3")) {
                    authentication.setText("正在审核");
                    real_linyout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIUtils.showToastSafe("正在审核");
                        }
                    });
                }
            }else {
                real_linyout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intentByRouter("/main/RealActivity");
                    }
                });
            }
        }

        @Override
        public void fail(ApiException data, Object... args) {
            // Dismisses the loading dialog, although the profile requests in this file do not show
            // one themselves.
            LoadingDialog.dismissLoadingDialog();
        }
    }
}
