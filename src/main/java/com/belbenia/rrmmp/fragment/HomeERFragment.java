/*
 * Builds the home screen and keeps it fed. It shows a banner carousel, a notice marquee, a
 * headline strip, three ranking avatars and a room-category pager with a scrolling title bar, and
 * it turns live chat-room messages into scrolling danmaku. Each server call goes through a
 * presenter whose DataCall inner class fills the matching views on success. onCreate registers the
 * NIM chat-room and broadcast observers and onDestroy unregisters them, while initView builds the
 * views and fires the first requests. Pull-to-refresh and the state layout's retry button both
 * call getData again. Broadcast gift messages go to the current activity's gift banner, and gift
 * events received over EventBus go to the top of the marquee.
 */
package com.belbenia.rrmmp.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belbenia.common.bean.Banner;
import com.belbenia.common.bean.BannerList;
import com.belbenia.common.bean.ContributionBean;
import com.belbenia.common.bean.ContributionList;
import com.belbenia.common.bean.DynamBean;
import com.belbenia.common.bean.GetRoomAllBean;
import com.belbenia.common.bean.GetRoomAllList;
import com.belbenia.common.bean.HeadlineBean;
import com.belbenia.common.bean.HomeBean;
import com.belbenia.common.bean.HomePhoto;
import com.belbenia.common.bean.ListBean;
import com.belbenia.common.bean.MessageNum;
import com.belbenia.common.bean.Notice;
import com.belbenia.common.bean.PersonalBean;
import com.belbenia.common.bean.RoomGiftTopModel;
import com.belbenia.common.core.ActivityUtil;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.WDFragment;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.ActivityCollor;
import com.belbenia.common.util.GiftTopView;
import com.belbenia.common.util.LoadingDialog;
import com.belbenia.common.util.StateLayout;
import com.belbenia.common.util.im.log.LogUtil;
import com.belbenia.rrmmp.activity.ChatActivity;
import com.belbenia.rrmmp.activity.RoomActivity;
import com.belbenia.rrmmp.adapter.BottomAdapter;
import com.belbenia.rrmmp.adapter.HomeAdapter;
import com.belbenia.rrmmp.event.GetListTitle;
import com.belbenia.rrmmp.event.HomeRefreshEvent;
import com.belbenia.rrmmp.event.SharedPrefrenceUtils;
import com.belbenia.rrmmp.fragment.discover.SquareFragment;
import com.belbenia.rrmmp.fragment.home.CollectFragment;
import com.belbenia.rrmmp.fragment.home.GuangFangFragment;
import com.belbenia.rrmmp.fragment.room.ThreadPoolUtil;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.BannerPresenter;
import com.belbenia.rrmmp.presenter.GetHeadlinePresenter;
import com.belbenia.rrmmp.presenter.GetHomeModularPresenter;
import com.belbenia.rrmmp.presenter.GetHomeNoticePresenter;
import com.belbenia.rrmmp.presenter.GetRoomAllCatPresenter;
import com.belbenia.rrmmp.presenter.GetRoomByCatPreseter;
import com.belbenia.rrmmp.presenter.GetUserPresenter;
import com.belbenia.rrmmp.presenter.HomeUserPhoto;
import com.belbenia.rrmmp.presenter.MessagePresenter;
import com.belbenia.rrmmp.presenter.OneminPresenter;
import com.belbenia.rrmmp.third.Helper;
import com.belbenia.rrmmp.third.ScaleTransitionPagerTitleView2;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.netease.nim.uikit.business.session.module.list.MsgAdapter;
import com.netease.nim.uikit.common.CommonUtil;
import com.netease.nim.uikit.common.ui.recyclerview.listener.SimpleClickListener;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.sunfusheng.marqueeview.MarqueeView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页
 */
public class HomeERFragment extends WDFragment {

    @BindView(R2.id.stateLayout)
    StateLayout stateLayout;
    @BindView(R2.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R2.id.xBanner)
    XBanner xBanner;
    @BindView(R2.id.magic_indicator4)
    MagicIndicator magicIndicator;
    @BindView(R2.id.view_pager)
    ViewPager viewPager;
    @BindView(R2.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R2.id.home_lin_tab)
    View tabView;
    @BindView(R2.id.txt)
    TextView txt;
    @BindView(R2.id.toutiao_title)
    TextView toutiao_title;
    @BindView(R2.id.toutiao_image)
    SimpleDraweeView toutiao_image;
    @BindView(R2.id.toutiao_name)
    TextView toutiao_name;
    @BindView(R2.id.toutiao_ll)
    LinearLayout toutiao_ll;
    /**
     * Together with head1 and head2, this avatar is filled by Photo: head1 shows the contribution
     * list, head2 the charm list and head3 the room list, in the same order as the 贡献榜/魅力榜/房间榜
     * click handlers.
     */
    @BindView(R2.id.head1)
    SimpleDraweeView head1;
    @BindView(R2.id.head2)
    SimpleDraweeView head2;
    @BindView(R2.id.head3)
    SimpleDraweeView head3;
    @Override
    public String getPageName() {
        return "首页Fragment";
    }
    /**
     * 弹幕
     */
    @BindView(R2.id.danmu)
    DanmakuView mDanmuView;

    /**
     * 轮播公告
     */
    private List<String> mStrItem = new ArrayList<>();
    /**
     * Receives the module lists delivered to Home callbacks, through both getHomeModularPresenter
     * and getRoomByCatPresenter, and is notified after each append or pull-to-refresh.
     */
    HomeAdapter homeAdapter;
    BannerPresenter bannerPresenter;
    GetHomeModularPresenter getHomeModularPresenter;
    GetHomeNoticePresenter getHomeNoticePresenter;
    GetHeadlinePresenter getHeadlinePresenter;


    BottomAdapter mAdapter;
    CommonNavigator mNavigator;
    /**
     * Title source for the navigator adapter's getCount and getTitleView. Its indices must stay
     * aligned one-to-one with the pages added to mAdapter, because a title click selects the page
     * with the same index.
     */
    List<GetRoomAllBean> mTitles = new ArrayList<>();
    List<HomeBean> list_home = new ArrayList<>();
    private MsgAdapter mMsgAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.frag_main_two;
    }

    /**
     * Configures the danmaku layer once per view: at most 8 scrolling lines, no overlap for
     * scrolling or top-fixed items, and 1.2x scroll speed and text scale. Drawing goes through
     * MyCacheStuffer paired with mBackgroundCacheStuffer. addDanmaku depends on mDanmuContext
     * being created here, and initView calls this first.
     */
    private void danmu() {
        // 设置最大显示行数
        HashMap<Integer, Integer> maxLInesPair = new HashMap<>(16);
        maxLInesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 8); // 滚动弹幕最大显示8行
        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>(16);
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);
        mDanmuContext = DanmakuContext.create();
        mDanmuContext.setDuplicateMergingEnabled(false).setScrollSpeedFactor(1.2f).setScaleTextSize(1.2f).setCacheStuffer(new MyCacheStuffer(getActivity()), mBackgroundCacheStuffer) // 绘制背景使用MyCacheStuffer
                .setMaximumLines(maxLInesPair).preventOverlapping(overlappingEnablePair);

        // The parser yields an empty Danmakus set, so the view starts with nothing to show and
        // every item arrives later through addDanmaku.
        BaseDanmakuParser defaultDanmakuParser = getDefaultDanmakuParser();
        if (mDanmuView != null) {
            // prepare runs asynchronously, so starting playback inside prepared() guarantees start
            // is only called on a ready view. The other callbacks are deliberately no-ops.
            mDanmuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void prepared() {
                    HomeERFragment.this.mDanmuView.start();
                }


                @Override
                public void updateTimer(DanmakuTimer timer) {

                }

                @Override
                public void drawingFinished() {

                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {

                }
            });
            mDanmuView.prepare(defaultDanmakuParser, mDanmuContext);
            // Lets the library cache each rendered item as a bitmap, which is where
            // MyCacheStuffer's measure and drawDanmaku results are reused.
            mDanmuView.enableDanmakuDrawingCache(true);

        }

    }

    /**
     * Proxy paired with MyCacheStuffer. When the library releases an item, it drops the item's tag
     * map so the avatar bitmap stored in it can be collected.
     */
    private BaseCacheStuffer.Proxy mBackgroundCacheStuffer = new BaseCacheStuffer.Proxy() {


        @Override
        public void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread) {

        }

        @Override
        public void releaseResource(BaseDanmaku danmaku) {
            danmaku.tag = null;

        }
    };

    private String[] mContentColorBg = {"#0099ff","#b2d15c","#b9b9f1","#f46c77"};



    /**
     * Pauses the danmaku and the marquee while the page is not shown to the user. The danmaku is
     * only resumed when it is both prepared and currently paused, because resuming an unprepared
     * view has nothing to play.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);


        if (isVisibleToUser) {
            if (mDanmuView != null && mDanmuView.isPrepared() && mDanmuView.isPaused()) {
                mDanmuView.resume();
            }
            if (marqueeView != null) {
                marqueeView.startFlipping();
            }

        } else {
            if (mDanmuView != null && mDanmuView.isPrepared()) {
                mDanmuView.pause();
            }
            if (marqueeView != null) {
                marqueeView.stopFlipping();
            }

        }

    }

    /**
     * Handles show/hide transactions, where setUserVisibleHint is not called. Only the marquee is
     * toggled here; the danmaku keeps its current state.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (marqueeView != null) {
                marqueeView.startFlipping();
            }

        } else {
            if (marqueeView != null) {
                marqueeView.stopFlipping();
            }
        }
    }


    /**
     * Static factory so danmu() can obtain a parser without touching fragment state; parse() is
     * never given a data source and always returns an empty collection.
     */
    public static BaseDanmakuParser getDefaultDanmakuParser() {
        return new BaseDanmakuParser() {

            @Override
            protected IDanmakus parse() {
                return new Danmakus();
            }
        };
    }

    /**
     * Order matters here: the pager and navigator are wired before initViewPagerFragment adds
     * pages. Every presenter is constructed before getData, because getData calls them. The
     * loading dialog is shown twice, once for the photo request and once for the user request, and
     * is dismissed by Photo and GetUser on both success and failure.
     */
    @Override
    protected void initView() {
        danmu();
        mAdapter = new BottomAdapter(getChildFragmentManager());
        viewPager.setAdapter(mAdapter);
        mNavigator = new CommonNavigator(getContext());
        mNavigator.setAdjustMode(false);
        mNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView2 simplePagerTitleView = new ScaleTransitionPagerTitleView2(context);


                // Two-character category names get two spaces on each side, so a title "AB"
                // becomes "  AB  " (6 characters). This gives short titles a wider touch target
                // and indicator line.
                String typename = mTitles.get(index).getTypename();
                if (typename.length() <= 2) {
                    typename = "  " + typename + "  ";
                }
                simplePagerTitleView.setText(typename);
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FECE4B"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // smoothScroll is false, so tapping a far title jumps straight to the page
                        // instead of animating through every page between.
                        viewPager.setCurrentItem(index, false);
                    }
                });
                return simplePagerTitleView;
            }

            // Builds the 2 dp underline that sits 4 dp from the bottom and is sized to the title
            // text. The accelerate-start and decelerate-end interpolators make the line stretch
            // ahead and then catch up during a swipe.
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setYOffset(UIUtil.dip2px(context, 4));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FECE4B"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(mNavigator);
        // Forwards every pager event to the MagicIndicator, which has no other link to the
        // ViewPager. Without this, the underline and title scaling would not follow swipes.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });

        // Posted so it runs after the first layout pass, when getLayoutParams is set. The pager
        // height becomes the screen height minus 168 dp. For example, on a 2000-px display where
        // the dp conversion yields 504 px, the pager is 1496 px tall.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams p = viewPager.getLayoutParams();
                View ttt = getView().findViewById(R.id.ttt);
                int height = 0;
                if (ttt != null) {
                    height = ttt.getHeight();
                }
                p.height = getActivity().getResources().getDisplayMetrics().heightPixels - ActivityUtil.dip2px(getActivity(), 168);
                viewPager.setLayoutParams(p);

            }
        });


        stateLayout.showLoddingView();
        homeAdapter = new HomeAdapter(getActivity());
        bannerPresenter = new BannerPresenter(new Ba());
        messagePresenter = new MessagePresenter(new Message());
        getHomeModularPresenter = new GetHomeModularPresenter(new Home());
        getHomeNoticePresenter = new GetHomeNoticePresenter(new Notices());
        getHeadlinePresenter = new GetHeadlinePresenter(new Headlin());
        // Shares the Home callback with getHomeModularPresenter, so both responses append into
        // homeAdapter and both end the refresh and loading state the same way.
        getRoomByCatPresenter = new GetRoomByCatPreseter(new Home());
        homeUserPhoto = new HomeUserPhoto(new Photo());

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("", "");
            LoadingDialog.showLoadingDialog(getContext(), "正在加载中");
            homeUserPhoto.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }




        getData();
        getHeadline();


        // On pull-to-refresh, the banner's views are cleared before getData refills them through
        // Ba. HomeRefreshEvent tells the room-list pages to reload themselves, because this
        // fragment does not reload the child fragments directly.
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                xBanner.removeAllViews();
                getData();
                EventBus.getDefault().post(new HomeRefreshEvent());//刷新房间列表
                homeAdapter.notifyDataSetChanged();
            }
        });
        // Reports no more data immediately. initViewPagerFragment also disables load-more, so this
        // only runs if load-more is re-enabled elsewhere.
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                smartrefreshlayout.finishLoadMoreWithNoMoreData();
            }
        });
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                getData();
            }

            @Override
            public void loginClick() {

            }
        });
        initViewPagerFragment();


        // userid is read from LOGIN_USER once here. Both the user request and the one-minute timer
        // in GetUser send this value.
        userid = LOGIN_USER.getId();
        getUserPresenter = new GetUserPresenter(new GetUser());
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("userid", "" + userid);
            LoadingDialog.showLoadingDialog(getActivity(), "正在加载中");
            getUserPresenter.reqeust(jsonObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // This is created after the user request is sent but before any response can arrive.
        // GetUser's countdown only uses it in onFinish, 60 seconds after a successful response.
        oneminPresenter = new OneminPresenter(new DataCall<Object>() {
            @Override
            public void success(Object data, Object... args) {
                LogUtil.d("在线1分钟成功,返回码是：", "------- ");

            }

            @Override
            public void fail(ApiException data, Object... args) {
                LogUtil.d("一分钟在线失败：", data.getDisplayMessage());
            }
        });


        toutiao_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ChatActivity.class);
                startActivity(intent);
            }
        });

        // user_id is set by Headlin.success. Until the headline arrives, the click opens the
        // profile for id 0. The sticky DynamBean is posted before navigation so the personal page
        // can read it when it subscribes.
        toutiao_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DynamBean dynamBean = new DynamBean();
                dynamBean.setUserid(user_id + "");
                EventBus.getDefault().postSticky(dynamBean);
                ARouter.getInstance().build("/main/PersonalActivity").withString("get_id", user_id + "").navigation();
            }
        });
    }

    /**
     * Fires a headline request handled by Headlin; getData sends the same request again on every
     * refresh.
     */
    private void getHeadline() {
        getHeadlinePresenter.reqeust();
    }

    /**
     * Fills the headline strip with the count and login name, and remembers the headline user's id
     * for the avatar click. It also stores the money value plus the logged-in user's id and token
     * in shared preferences for other screens to read.
     */
    class Headlin implements DataCall<HeadlineBean> {
        @Override
        public void success(HeadlineBean data, Object... args) {
            toutiao_title.setText(data.getCount());
            toutiao_name.setText(data.getLoginname());

            String money = data.getMoney();
            user_id = data.getId();
            SharedPrefrenceUtils.saveString(getContext(), "money", money);
            SharedPrefrenceUtils.saveString(getContext(), "userid", "" + LOGIN_USER.getId());
            SharedPrefrenceUtils.saveString(getContext(), "token", "" + LOGIN_USER.getToken());
            Helper.loadHead(getActivity(), data.getPic(), toutiao_image);
        }

        @Override
        public void fail(ApiException data, Object... args) {
        }
    }

    /**
     * Observers are registered here rather than in initView so they live for the whole fragment
     * lifetime. onDestroy unregisters both with the same objects, which NIM requires to match.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册聊天室消息监听
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingMessageObserver, true);
        registerNimBroadcastMessage(true);
    }

    /**
     * A message counts as this screen's only when it is a chat-room message whose session id
     * equals the room id held statically in SquareFragment.roomid.
     */
    public boolean isMyMessage(ChatRoomMessage message) {
        return message.getSessionType() == SessionTypeEnum.ChatRoom && message.getSessionId() != null && message.getSessionId().equals(SquareFragment.roomid);
    }
    public boolean isMyP2PMessage(ChatRoomMessage message) {
        return message.getSessionType() == SessionTypeEnum.P2P && message.getSessionId() != null && message.getSessionId().equals(SquareFragment.roomid);
    }
    /**
     * Runs once from initView. The category request is sent with an empty JSON body. On success,
     * the first, last and per-category pages are appended to mAdapter in the same order as
     * mTitles.
     */
    private void initViewPagerFragment() {
        smartrefreshlayout.setEnableNestedScroll(true);
        smartrefreshlayout.setEnableLoadMore(false);

            GetRoomAllCatPresenter presenter = new GetRoomAllCatPresenter(new DataCall<GetRoomAllList>() {
                @Override
                public void success(GetRoomAllList data, Object... args) {
                    // Titles and pager pages share indices. Index 0 is the local "官方推荐" entry
                    // paired with GuangFangFragment, then one entry per category in server order,
                    // and last a local "收藏" entry paired with CollectFragment.
                    mTitles.clear();
                    GetRoomAllBean recommend = new GetRoomAllBean();
                    recommend.setTypename("官方推荐");
                    mTitles.add(recommend);
                    mTitles.addAll(data.getList());
                    GetRoomAllBean collect = new GetRoomAllBean();
                    collect.setTypename("收藏");
                    mTitles.add(collect);
                    mAdapter.addFragment(new GuangFangFragment());
                    for (GetRoomAllBean m : data.getList()) {
                        mAdapter.addFragment(HomeSubFragment.getFragment(m.getId()));
                    }
                    mAdapter.addFragment(new CollectFragment());
                    // The pager adapter is notified before the navigator, so by the time titles
                    // are rebuilt the page count already matches mTitles.size().
                    mAdapter.notifyDataSetChanged();
                    // Keeps up to 8 pages on each side of the current one alive, so switching
                    // between nearby categories does not recreate their fragments or re-request
                    // their lists.
                    viewPager.setOffscreenPageLimit(8);
                    mNavigator.notifyDataSetChanged();
                }

                @Override
                public void fail(ApiException data, Object... args) {

                }
            });
            JSONObject jsonObject = new JSONObject();
            presenter.reqeust(jsonObject);
    }

    private HomeUserPhoto homeUserPhoto;

    /**
     * Loads the three ranking previews from one response: the contribution and charm images as
     * heads and the room image rounded with 4. The loading dialog opened before
     * homeUserPhoto.reqeust is closed in both branches.
     */
    class Photo implements DataCall<HomePhoto> {
        @Override
        public void success(HomePhoto data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
            String goldcoin = data.getGongxian().getPic();
            String goldcoin1 = data.getMeili().getPic();
            String goldcoin2 = data.getRoom().getRoomimg();

            RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.booth).error(R.mipmap.booth).centerCrop();
            Helper.loadHead(getContext(), goldcoin, head1); //贡献榜
            Helper.loadHead(getContext(), goldcoin1, head2); //魅力榜
            Helper.loadRound(getContext(), goldcoin2, head3, 4); //房间榜

        }

        @Override
        public void fail(ApiException data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
        }
    }


    /**
     * Expects a non-empty list, because success always reads entry 0 to show the top charm user in
     * head2 through Glide.
     */
    class UserCharm implements DataCall<ContributionList> {
        @Override
        public void success(ContributionList data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
            List<ContributionBean> dataList = data.getList();
            RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.booth).error(R.mipmap.booth).centerCrop();
            Glide.with(getActivity()).load(dataList.get(0).getPic()).apply(requestOptions).into(head2);

        }

        @Override
        public void fail(ApiException data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
        }
    }

    /**
     * Like UserCharm, but loads entry 0's picture into head1 through Helper.loadHead.
     */
    class UserCo implements DataCall<ContributionList> {
        @Override
        public void success(ContributionList data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
            List<ContributionBean> dataList = data.getList();
            RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.booth).error(R.mipmap.booth).centerCrop();
            Helper.loadHead(getContext(), dataList.get(0).getPic(), head1);

        }

        @Override
        public void fail(ApiException data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
        }
    }

    /**
     * Holds the banner entries from the latest Ba response. Click handling indexes into it by
     * position, so it must stay in the same order as images.
     */
    List<Banner> bannerList = new ArrayList();

    /**
     * Fans out every request that refreshes the top of the page: banners, message count, home
     * modules, headline and notices. Each reply lands in its own DataCall. The loading view shown
     * here is replaced by Home's content, empty or no-network view.
     */
    private void getData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("platform", "2");
            jsonObject.put("delivery_status", "1");
            stateLayout.showLoddingView();
            bannerPresenter.reqeust(jsonObject);
            JSONObject jsonObject12 = new JSONObject();
            jsonObject12.put("userid", "" + LOGIN_USER.getId());
            messagePresenter.reqeust(jsonObject12);
            getHomeModularPresenter.reqeust();
            getHeadlinePresenter.reqeust();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("", "");
            getHomeNoticePresenter.reqeust(jsonObject1);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens the search screen through the router path helper inherited from WDFragment.
     */
    @OnClick({R2.id.serch_linyout})
    public void serch_linyout() {
        intentByRouter("/main/SearchActivity");

    }

    /**
     * Banner auto-play is tied to onResume/onStop, so it does not keep cycling while the fragment
     * is off screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        xBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        xBanner.stopAutoPlay();
    }

    @OnClick({R2.id.ranking})
    public void ranking() {


        ARouter.getInstance().build("/main/EstablishActivity").navigation();

    }

    /**
     * The three ranking buttons share RankingActivity. Each posts a sticky GetListTitle before
     * navigating, so the new activity can read which list to open when it registers, even though
     * registration happens after the post.
     */
    @OnClick({R2.id.gongxian})
    public void gongxian() {
        EventBus.getDefault().postSticky(new GetListTitle("贡献榜"));
        intentByRouter("/main/RankingActivity");

    }

    @OnClick({R2.id.fangjian})
    public void fangjian() {
        EventBus.getDefault().postSticky(new GetListTitle("房间榜"));
        intentByRouter("/main/RankingActivity");


    }

    @OnClick({R2.id.meili})
    public void meili() {

        EventBus.getDefault().postSticky(new GetListTitle("魅力榜"));
        intentByRouter("/main/RankingActivity");

    }


    /**
     * Replaces both bannerList and images on every response, so the click position and the image
     * position refer to the same entry. A position is looked up directly in bannerList, so both
     * lists must come from the same response.
     */
    class Ba implements DataCall<BannerList> {
        @Override
        public void success(BannerList data, Object... args) {

            List<Banner> list = data.getList();
            bannerList = list;
            images.clear();
            for (int i = 0; i < list.size(); i++) {
                images.add(list.get(i).getImage());
            }
            xBanner.setData(images, null);
            // Switches slides every 1500 ms while auto-play runs.
            xBanner.setAutoPalyTime(1500);
            xBanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    Glide.with(getActivity()).load(images.get(position)).into(((ImageView) view));
                }
            });
            // The rounded outline only clips the slides because setClipToOutline(true) is called
            // below. The outline provider alone changes only shadows.
            xBanner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), getResources().getDimension(R.dimen.dp_10));
                }
            });
            xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    Banner m = bannerList.get(position);
                    // Type 1 opens the room with the banner's id and type 2 opens its url in a web
                    // view. Type 3 opens a personal page, posting the user as a sticky DynamBean
                    // first, and type 4 opens the personality page with the logged-in user's
                    // avatar. Any other type does nothing.
                    if (m.getType() == 1) {

                        RoomActivity.start(getActivity(), m.getId(), null, null);
                    } else if (m.getType() == 2) {
                        ARouter.getInstance().build("/main/WebActivity").withString("url", bannerList.get(position).getUrladdress()).navigation();

                    } else if (m.getType() == 3) {

                        DynamBean dynamBean = new DynamBean();
                        dynamBean.setUserid(m.getId());
                        EventBus.getDefault().postSticky(dynamBean);
                        ARouter.getInstance().build("/main/PersonalActivity").withString("get_id", dynamBean.getUserid()).navigation();
                    } else if (m.getType() == 4) {
                        ARouter.getInstance().build("/main/PersonalityActivity").withString("me_head", LOGIN_USER.pic).navigation();
                    }
                }
            });
            xBanner.setClipToOutline(true);
        }

        @Override
        public void fail(ApiException data, Object... args) {
        }
    }


    /**
     * Stops if the hosting activity is finishing. Otherwise it ends the refresh animation as
     * successful and shows content, switching to the empty view when the list has zero items. The
     * list is appended, not swapped, into homeAdapter. On failure the refresh ends as failed and
     * the no-network view is shown.
     */
    class Home implements DataCall<ListBean> {
        @Override
        public void success(ListBean data, Object... args) {
            if (getActivity().isFinishing()) {
                return;
            }

            if (smartrefreshlayout != null) {
                smartrefreshlayout.finishRefresh(true);
            }
            if (stateLayout != null) {
                stateLayout.showContentView();
            }

            //没有数据
            List<HomeBean> list = data.getList();

            if (list.size() == 0 && stateLayout != null) {
                stateLayout.showEmptyView();
            }
            if (homeAdapter != null) {
                homeAdapter.addAll(list);
                homeAdapter.notifyDataSetChanged();//刷新首页列表

            }
        }

        @Override
        public void fail(ApiException data, Object... args) {
            if (smartrefreshlayout != null) {
                smartrefreshlayout.finishRefresh(false);
            }
            if (stateLayout != null) {
                stateLayout.showNoNetworkView();
            }
        }
    }

    private List<String> images = new ArrayList<>();

    private volatile int page = 1;

    class Notices implements DataCall<List<Notice>> {

        @Override
        public void success(List<Notice> data, Object... args) {

            // Flipping is stopped while the notice list is rebuilt, then restarted with the list.
            marqueeView.stopFlipping();
            List<String> messages = new ArrayList<>();
            // A null or empty notice list still gives the marquee one placeholder line, so it
            // never starts with nothing to flip.
            if (data == null || data.isEmpty()) {
                messages.add("还没有公告哦!");
            } else {
                for (Notice notice : data) {
                    messages.add(notice.getTitle());
                }
            }
            marqueeView.startWithList(messages);
        }

        /**
         * A notice failure switches the whole state layout to the no-network view, not just the
         * marquee.
         */
        @Override
        public void fail(ApiException data, Object... args) {
            if (stateLayout != null) {
                stateLayout.showNoNetworkView();
            }
        }
    }


    GetRoomByCatPreseter getRoomByCatPresenter;
    List<GetRoomAllBean> list = new ArrayList<>();

    private String getid;

    private void getData2() {
        page = 1;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("catid", "" + getid);
            jsonObject.put("pageno", "" + page);
            jsonObject.put("pagesize", "9");
            getRoomByCatPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
        }
    }


    /**
     * Puts the gift message at the top of the current marquee list, ahead of the notices. Any
     * exception, such as the notice list not being a mutable List<String>, is swallowed so the
     * marquee simply keeps its old content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gift(RoomGiftTopModel e) {
        try {
            marqueeView.stopFlipping();
            List<String> messages = (List<String>) marqueeView.getNotices();
            messages.add(0, e.getMessage());
            marqueeView.startWithList(messages);
        } catch (Exception e2) {

        }

    }


    /**
     * The field is set to null after release so that pending addDanmaku tasks, which re-read
     * mDanmuView, see null and return instead of adding to a released view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 释放弹幕资源
        if (mDanmuView != null) {
            mDanmuView.release();
            mDanmuView = null;
        }
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingMessageObserver, false);
        registerNimBroadcastMessage(false);

    }

    DanmakuContext mDanmuContext;

    /**
     * Draws each item as a pill: a translucent rounded background, a round avatar on the left and
     * white text after it. All content comes from the tag map built in addDanmaku (content,
     * bitmap, color), not from the danmaku's text fields.
     */
    public class MyCacheStuffer extends BaseCacheStuffer {
        private float LEFTMARGE; // 左边距
        private float RIGHTMARGE; // 右边距
        private float IMAGEHEIGHT;
        private float TEXT_SIZE;
        private int TEXT_RIGHT_PADDING;

        public MyCacheStuffer(Activity activity) {
            LEFTMARGE = activity.getResources().getDimension(R.dimen.dp_5);
            RIGHTMARGE = activity.getResources().getDimension(R.dimen.dp_8);
            IMAGEHEIGHT = activity.getResources().getDimension(R.dimen.dp_20);
            TEXT_SIZE = activity.getResources().getDimension(R.dimen.sp_11);
        }

        /**
         * 此处为确定要展示的item宽高算法
         *
         * @param danmaku          弹幕的具体信息
         * @param fromWorkerThread
         */
        @Override
        public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
            Map<String, Object> map = (Map<String, Object>) danmaku.tag;
            String content = (String) map.get("content");
            map.get("bitmap");
            // The text size must match drawDanmaku's paint, or the measured width would not fit
            // the drawn text.
            paint.setTextSize(TEXT_SIZE);
            danmaku.paintWidth = (paint.measureText(content) + IMAGEHEIGHT + LEFTMARGE + RIGHTMARGE);
            danmaku.paintHeight = IMAGEHEIGHT;
        }

        @Override
        public void clearCaches() {
        }

        @Override
        public void prepare(BaseDanmaku danmaku, boolean fromWorkerThread) {
            super.prepare(danmaku, fromWorkerThread);

        }

        //绘制背景
        @Override
        public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top,
                                boolean fromWorkerThread, AndroidDisplayer.DisplayerConfig displayerConfig) {
            Map<String, Object> map = (Map<String, Object>) danmaku.tag;
            String content = (String) map.get("content");
            Bitmap bitmap = (Bitmap) map.get("bitmap");
            String color = (String) map.get("color");
            Paint paint = new Paint();

            paint.setTextSize(TEXT_SIZE);
            int textLength = (int) paint.measureText(content);
            paint.setColor(Color.parseColor(color));
            // The corner radius is half the height, which turns the rectangle into a pill. Its
            // width repeats measure's formula, so the drawn shape fills the cached area exactly.
            canvas.drawRoundRect(new RectF(left, top, left + IMAGEHEIGHT + textLength + LEFTMARGE + RIGHTMARGE, IMAGEHEIGHT + top), IMAGEHEIGHT / 2, IMAGEHEIGHT / 2, paint);
            paint.setColor(Color.WHITE);
            // The avatar is scaled into the leftmost IMAGEHEIGHT square, whatever its own size,
            // which is 120 px square from addDanmaku.
            canvas.drawBitmap(bitmap, null, new RectF(left, top, left + IMAGEHEIGHT, top + IMAGEHEIGHT), paint);
            paint.setColor(Color.WHITE);
            float leftContent = left + IMAGEHEIGHT + LEFTMARGE;
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float top1 = fontMetrics.top;//为基线到字体上边框的距离
            float bottom1 = fontMetrics.bottom;//为基线到字体下边框的距离
            float center = IMAGEHEIGHT / 2 + top;
            // Centres the text vertically: the baseline is the middle minus the average of
            // fontMetrics.top, which is negative, and fontMetrics.bottom. For example, with a
            // height of 40 at top 0, top1 -30 and bottom1 8, the baseline is 20 + 15 - 4 = 31.
            float baseLine = (int) (center - top1 / 2 - bottom1 / 2);
            canvas.drawText(content, leftContent, baseLine, paint);
        }


    }

    /**
     * Only chat-room messages with content are shown. The sender avatar from the message extension
     * is used when present, or the default heard image otherwise. It is circle-cropped to 120 x
     * 120 by Glide, then the item is filled and queued on a pool thread.
     */
    private void addDanmaku(IMMessage message) {
        final BaseDanmaku danmaku = mDanmuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku != null && mDanmuView != null&&message.getContent()!=null && message instanceof ChatRoomMessage) {
            final ChatRoomMessage msg = (ChatRoomMessage) message;
            RequestOptions requestOptions = new RequestOptions().transform(new CircleCrop());
            Glide.with(getActivity())
                    .asBitmap()
                    .load(msg.getChatRoomMessageExtension() != null && msg.getChatRoomMessageExtension().getSenderAvatar() != null ? msg.getChatRoomMessageExtension().getSenderAvatar() : R.mipmap.heard).apply(requestOptions).into(new SimpleTarget<Bitmap>(120, 120) {
                @Override
                public void onResourceReady(final Bitmap showBitmap, Transition<? super Bitmap> transition) {
                        ThreadPoolUtil.execute(new Runnable() {
                            @Override
                            public void run() {
                                // Reads mDanmuView into a local once, so the null check and the
                                // later calls use the same reference even if onDestroy clears the
                                // field meanwhile.
                                final DanmakuView danmuView = mDanmuView;
                                if (danmaku == null || danmuView == null) {
                                    return;
                                }
                                Map<String,Object> map = new HashMap<>(16);
                                map.put("content",msg.getContent());
                                map.put("bitmap", showBitmap);
                                // The colour is #AARRGGBB with alpha 7f, giving a semi-transparent
                                // black pill behind white text.
                                map.put("color","#7f000000");
                                danmaku.tag = map;
                                // Text is empty and its size is 0 because MyCacheStuffer draws
                                // from the tag map. setTime with the view's current time makes the
                                // item enter right away rather than at a past or future point in
                                // the timeline.
                                danmaku.textSize = 0;
                                danmaku.padding = 10;
                                danmaku.text = "";
                                danmaku.priority = 0;
                                danmaku.isLive = false;
                                danmaku.setTime(danmuView.getCurrentTime());
                                danmaku.textColor = Color.WHITE;
                                danmaku.textShadowColor = 0;
                                danmuView.addDanmaku(danmaku);

                            }
                        });

                }
            });

        }
    }


    public static class BitmapUtils {

        private static final String TAG = BitmapUtils.class.getSimpleName();

        /**
         * bitmap转byte
         *
         * @param bitmap
         * @return
         */
        public static byte[] bitmapToByteArray(Bitmap bitmap, boolean needRecycle) {
            if (bitmap == null) {
                return null;
            }

            if (bitmap.isRecycled()) {
                return null;
            }

            ByteArrayOutputStream output = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
            if (needRecycle) {
                bitmap.recycle();
            }

            byte[] result = output.toByteArray();
            try {
                output.close();
            } catch (Exception e) {
                Log.e(TAG, e.toString());
            }

            return result;

        }

        /**
         * 缩放bitmap
         *
         * @param orgBitmap 原始bitmap对象
         * @param newWidth  新宽度
         * @param newHeight 新高度
         * @return 返回缩放后的bitmap
         */
        public static Bitmap getZoomImage(Bitmap orgBitmap, double newWidth, double newHeight) {
            if (null == orgBitmap) {
                return null;
            }

            if (orgBitmap.isRecycled()) {
                return null;
            }

            if (newWidth <= 0 || newHeight <= 0) {
                return null;
            }

            // 获取图片的宽和高
            float width = orgBitmap.getWidth();
            float height = orgBitmap.getHeight();

            // 创建操作图片用的matrix对象
            Matrix matrix = new Matrix();

            // 计算缩放比例
            float scaleWidth = ((float) newWidth) / width;
            float scaleHeight = ((float) newHeight) / height;

            // 设置缩放比例
            matrix.postScale(scaleWidth, scaleHeight);

            // 创建新的图片
            return Bitmap.createBitmap(orgBitmap, 0, 0,
                    (int) width, (int) height, matrix, true);
        }

        /**
         * 缩放bitmap
         *
         * @param bitmap
         * @param zoomSize 缩放大小
         * @return
         */
        public static Bitmap getZoomImage(Bitmap bitmap, double zoomSize) {

            if (null == bitmap) {
                return null;
            }

            if (bitmap.isRecycled()) {
                return null;
            }

            byte[] bytes = bitmapToByteArray(bitmap, false);
            // Size is in whole KB, because bytes.length / 1024 is integer division done before
            // widening to double. For example, 5000 bytes counts as 4 KB.
            double currentSize = bytes.length / 1024;

            while (currentSize > zoomSize) {

                // Both sides are divided by the square root of the size ratio, so the pixel area,
                // and roughly the PNG size, drops by that ratio. For example, 452 KB against a 113
                // KB target gives ratio 4 and halves each side. The loop repeats until the encoded
                // size is at or under the target.
                double multiple = currentSize / zoomSize;
                bitmap = getZoomImage(bitmap, bitmap.getWidth() / Math.sqrt(multiple), bitmap.getHeight() / Math.sqrt(multiple));
                bytes = bitmapToByteArray(bitmap, false);
                currentSize = bytes.length / 1024;

            }

            return bitmap;

        }

        /**
         * 展示图片
         *
         * @param bitmap
         * @return
         */
        public static Bitmap getShowPicture(Bitmap bitmap) {
            bitmap = getZoomImage(bitmap, 113);
            bitmap = makeRoundCorner(bitmap);
            return bitmap;
        }

        /**
         * 圆形bitmap
         * @param bitmap
         * @return
         */
        public static Bitmap makeRoundCorner(Bitmap bitmap) {
            int left = 0, top = 0, right =0, bottom = 0;
            int dstLeft = 0, dstTop = 0, dstRight = 0, dstBottom = 0;
            float roundPx = 0;
            int width = bitmap.getWidth(), height = bitmap.getHeight();
            if (width<=height){
                roundPx = width / 2;
                top = 0;
                bottom = width;
                left = 0;
                right = width;
                height = width;
                dstLeft = 0;
                dstTop = 0;
                dstRight = width;
                dstBottom = width;
            }else{
                roundPx = height / 2;
                int clip = (width - height) / 2;
                left = clip;
                right = width - clip;
                top = 0;
                bottom = height;
                width = height;
                dstLeft = 0;
                dstTop = 0;
                dstRight = height;
                dstBottom = height;
            }

            Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);

            final int color = 0xff424242;
            final Paint paint = new Paint();
            final Rect src = new Rect(left, top, right, bottom);
            final Rect dst = new Rect(dstLeft, dstTop, dstRight, dstBottom);
            final RectF rectF = new RectF(dst);

            paint.setAntiAlias(true);

            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(color);

            canvas.drawRoundRect(rectF, roundPx, roundPx, paint);// 画圆角矩形，第一个参数为图形显示区域，第二个参数和第三个参数分别是水平圆角半径和垂直圆角半径。

            // SRC_IN keeps the bitmap's pixels only where the rounded shape was already drawn, so
            // everything outside the circle stays transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, src, dst, paint);
            return output;

        }

    }
    /**
     * Ignores empty content and parses the rest as a RoomGiftTopModel. The gift is queued and the
     * banner started only when an activity is current and either no room code is set or the gift's
     * room id equals it. Parse, cast and null errors are all caught and printed.
     */
    private final Observer<BroadcastMessage> broadcastMessageObserver = new Observer<BroadcastMessage>() {
        @Override
        public void onEvent(BroadcastMessage message) {
            String contnet = message.getContent();
            if(contnet==null||contnet.length()==0)
                return;
            try {
                Activity activity = ActivityCollor.getCurrent();
                Gson gson= new Gson();
                RoomGiftTopModel roomGiftTopModel = gson.fromJson(contnet, RoomGiftTopModel.class);
                if(activity!=null&&(RoomActivity.mRoomModel.getRoomcode().length()==0 || RoomActivity.mRoomModel.getRoomcode().equals(roomGiftTopModel.getGift().getRoomid()))) {
                    GiftTopView.mList.add(roomGiftTopModel);
                    ((WDActivity) activity).getGiftTopView().start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * A single switch for both directions: true subscribes the observer to NIM broadcast messages,
     * and false removes the same instance.
     */
    private void registerNimBroadcastMessage(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeBroadcastMessage(broadcastMessageObserver, register);
    }
    /**
     * Same room-id test as the public ChatRoomMessage overload. For a ChatRoomMessage argument,
     * Java picks that more specific public overload instead of this one.
     */
    private boolean isMyMessage(IMMessage message) {
        return message.getSessionType() == SessionTypeEnum.ChatRoom && message.getSessionId() != null && message.getSessionId().equals(SquareFragment.roomid);
    }
    @OnClick({R2.id.out_text})
    public void outText() {
        startActivity(new Intent(getActivity(), ChatActivity.class));
    }



    /**
     * 消息接收观察者
     */
    Observer<List<ChatRoomMessage>> incomingMessageObserver =
            new Observer<List<ChatRoomMessage>>() {
                // Drops null or empty batches, then adds a danmaku for each message that belongs
                // to the current room. Messages from other rooms in the same batch are skipped one
                // by one.
                @Override
                public void onEvent(List<ChatRoomMessage> messages) {
                    if (messages == null || messages.isEmpty()) {
                        return;
                    }

                    if (CommonUtil.isEmpty(messages)) {
                        return;
                    }

                    // 只把当前聊天室的消息显示为弹幕
                    List<IMMessage> imMessages = new ArrayList<>(messages.size());
                    for (ChatRoomMessage m : messages) {

                        if (isMyMessage(m)) {
                            addDanmaku(m);

                        }
                    }
                }
            };

    /**
     * Posts the count as a sticky event, so subscribers that register later still receive the most
     * recent value. Failures are ignored.
     */
    class Message implements DataCall<MessageNum> {

        @Override
        public void success(MessageNum data, Object... args) {
            EventBus.getDefault().postSticky(data);
        }

        @Override
        public void fail(ApiException data, Object... args) {

        }
    }
    private MessagePresenter messagePresenter;

    private GetUserPresenter getUserPresenter;
    /**
     * Logged-in user's id, read in initView and reused by the one-minute request.
     */
    private long userid;

    class GetUser implements DataCall<PersonalBean> {

        /**
         * Closes the loading dialog. When the onemin field equals "1", it starts a 60-second
         * countdown that logs the whole seconds remaining each second, then sends the one-minute
         * request for userid. Any other value starts nothing.
         */
        @Override
        public void success(PersonalBean data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
            LogUtil.d("获取的参数为：---------", data.getOnemin());
            if (data.getOnemin().equals("1")) {
                new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        LogUtil.i(SimpleClickListener.TAG, "seconds remaining: " + millisUntilFinished / 1000);

                    }

                    @Override
                    public void onFinish() {

                        JSONObject jsonObject = new JSONObject();
                        try {


                            jsonObject.put("userid", "" + userid);
                            oneminPresenter.reqeust(jsonObject);


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                }.start();


            }


        }


        @Override
        public void fail(ApiException data, Object... args) {
            LoadingDialog.dismissLoadingDialog();

        }
    }


/*
一分钟在线
 */
    private OneminPresenter oneminPresenter;


    @BindView(R2.id.out_text)
    TextView outText;
    private List<String> mList = new ArrayList<>();

    /**
     * Id of the headline user, set in Headlin.success and used by the headline avatar click. It
     * stays 0 until the first headline arrives.
     */
    private int user_id;
}
