/*
 * Runs an egg-smashing popup over a room: it shows the egg panel, loads the egg catalogue and the
 * rule text, and lets the user smash once or ten times. A smash sets zanIng, starts a looping
 * hammer swing in anim() and sends the request. The callback fills the reward list and sets
 * zanStop and isSuccess, and the swing's repeat listener reads those flags to either play the
 * breaking-egg frame animation or simply stop. zanIng stays true until that sequence ends, which
 * blocks overlapping smashes. The record, rule and reward panels are shown and hidden by
 * visibility inside the one popup.
 */
package com.belbenia.rrmmp.fragment.room;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belbenia.common.bean.GameRecordBean;
import com.belbenia.common.bean.GameShowBean;
import com.belbenia.common.bean.RoomEggRewardBean;
import com.belbenia.common.bean.UserBean;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDPresenter;
import com.belbenia.common.core.db.DaoMaster;
import com.belbenia.common.core.db.UserBeanDao;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.core.http.IAppRequest;
import com.belbenia.common.util.LoadingDialog;
import com.belbenia.common.util.UIUtils;
import com.belbenia.common.util.view.MyFrameAnimation;
import com.belbenia.rrmmp.activity.RoomActivity;
import com.belbenia.rrmmp.adapter.RoomEggDanAdapter;
import com.belbenia.rrmmp.adapter.RoomEggJiangliAdapter;
import com.belbenia.rrmmp.adapter.RoomEggJiluAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.presenter.GameRewardZDPresenter;
import com.belbenia.rrmmp.presenter.GameShowPresenter;
import com.belbenia.rrmmp.presenter.GameZanDanPresenter;
import com.belbenia.rrmmp.presenter.GameZanDanTenPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import razerdp.basepopup.BasePopupWindow;

/**
 * Views are bound in onViewCreated, so every bound field is null until then and is released again
 * in onDestroy.
 */
public class IMEggFragment extends BasePopupWindow {

    @BindView(R.id.cuizi)
    ImageView mCuizi;
    @BindView(R.id.dan)
    ImageView mDan;
    @BindView(R.id.danLayout)
    RelativeLayout mDanLayout;
    @BindView(R.id.recy_dan)
    RecyclerView mRecyDan;
    @BindView(R.id.guize_tx)
    TextView mGuizeText;
    @BindView(R.id.guizeLayout)
    RelativeLayout mGuizeLayout;
    @BindView(R.id.recy_jilu)
    RecyclerView mRecyJilu;
    @BindView(R.id.refresh_jilu)
    SmartRefreshLayout mRefreshJilu;
    @BindView(R.id.jiluLayout)
    RelativeLayout mJiluLayout;
    @BindView(R.id.recy_jiangli)
    RecyclerView mRecyJiangli;
    @BindView(R.id.jiangli_layout)
    RelativeLayout mJianglilayout;
    Unbinder unbinder;


    RoomEggDanAdapter mDanAdapter;
    List<GameShowBean.GamegiftBean> mDanList;
    RoomEggJiluAdapter mJiluAdapter;
    List<GameRecordBean> mJiluList;
    RoomEggJiangliAdapter mJiangliAdapter;
    List<RoomEggRewardBean> mJiangliList;
    MyFrameAnimation animationDrawable1;
    /**
     * Starts as the constructor's user, then initView2 replaces it with the first stored user
     * whose Status is 1, if one exists; zan and gameRewardZD read its id.
     */
    public UserBean LOGIN_USER;

    public IMEggFragment(Context context, UserBean LOGIN_USER) {
        super(context);
        this.LOGIN_USER = LOGIN_USER;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is set only in onViewCreated, so a popup destroyed before its view was created
        // has nothing to unbind.
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        // Binding has to come before initView2, which reads the bound recycler views and layouts.
        unbinder = ButterKnife.bind(this, contentView);
        initView2();
    }

    @OnClick({R.id.dan_close, R.id.guize_close, R.id.jilu_close, R.id.jiangli_close})
    public void close(View v) {
        // The egg panel's close button dismisses the whole popup, while the other three hide only
        // their own panel and leave the visibility of the rest unchanged.
        if (v.getId() == R.id.dan_close) {
            dismiss();
        } else if (v.getId() == R.id.guize_close) {
            showGuize(false);
        } else if (v.getId() == R.id.jilu_close) {
            showJilu(false);
        } else if (v.getId() == R.id.jiangli_close) {
            showJiangli(false);
        }
    }

    @OnClick(R.id.jilu)
    public void showJilu() {
        // The record panel becomes visible only in gameRewardZD's success callback, so a failed
        // request leaves it hidden.
        gameRewardZD();
    }

    /**
     * Makes exactly one panel visible: 1 is eggs, 2 records, 3 rules, 4 rewards; any other value
     * hides all four.
     */
    private void show(int i) {
        showDan(i == 1);
        showJilu(i == 2);
        showGuize(i == 3);
        showJiangli(i == 4);
    }

    @OnClick(R.id.guize)
    public void showGuize() {
        showGuize(true);
    }

    int page = 1;

    @OnClick(R.id.left)
    public void danLeft() {

    }

    @OnClick(R.id.right)
    public void danRight() {

    }

    @OnClick(R.id.zan1)
    public void zan1() {
        zan(1);
    }

    @OnClick(R.id.zan10)
    public void zan10() {
        zan(10);
    }

    @OnClick(R.id.zan100)
    public void zan100() {
        zan(100);
    }

    public void initView2() {

        show(1);
        setOutSideTouchable(false);
        UserBeanDao userInfoDao = DaoMaster.newDevSession(getContext(), "USER_BEAN").getUserBeanDao();
        // Only the first row of the query result is used; an empty result keeps the user passed to
        // the constructor.
        List<UserBean> list = userInfoDao.queryBuilder().where(UserBeanDao.Properties.Status.eq(1)).list();
        if (list != null && list.size() > 0) LOGIN_USER = list.get(0);

        mRecyJilu.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The lists are created once and handed to the adapters; the callbacks clear and refill
        // these same instances and then notify, so the adapters never need replacing.
        if (mJiluList == null) mJiluList = new ArrayList<>();
        mJiluAdapter = new RoomEggJiluAdapter(mJiluList);
        mRecyJilu.setAdapter(mJiluAdapter);

        mRecyJiangli.setLayoutManager(new GridLayoutManager(getContext(), 4));
        if (mJiangliList == null) mJiangliList = new ArrayList<>();
        mJiangliAdapter = new RoomEggJiangliAdapter(mJiangliList);
        mRecyJiangli.setAdapter(mJiangliAdapter);

        // Records are fetched as one fixed page of 50, so pull-to-refresh and load-more stay off.
        mRefreshJilu.setEnableRefresh(false);
        mRefreshJilu.setEnableLoadMore(false);

        // The egg catalogue scrolls horizontally, while the reward grid above uses four columns.
        mRecyDan.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        if (mDanList == null) mDanList = new ArrayList<>();
        mDanAdapter = new RoomEggDanAdapter(mDanList);
        mRecyDan.setAdapter(mDanAdapter);
        gameShow();
    }


    private void showDan(boolean b) {
        mDanLayout.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    private void showJiangli(boolean b) {
        mJianglilayout.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    private void showJilu(boolean b) {
        mJiluLayout.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    private void showGuize(boolean b) {
        mGuizeLayout.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.im_pop_egg);
    }

    boolean zanIng = false;
    boolean isSuccess = false;

    private void zan(int i) {
        // The 100-smash button only shows a toast; no request is sent and no flag changes.
        if (i == 100) {
            UIUtils.showToastSafe("暂无开放，敬请期待");
            return;
        }
        // A second tap while a smash is in progress is refused with a toast instead of starting
        // another request and swing.
        if (zanIng) {
            UIUtils.showToastSafe("正在努力砸蛋");
            return;
        }
        try {
            zanIng = true;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userid", LOGIN_USER.getId());
            jsonObject.put("roomid", RoomActivity.mRoomModel.getRoomcode());
            // The swing starts before the request, so the hammer moves while the reply is pending;
            // both puts have already succeeded at this point.
            anim();
            DataCall<List<RoomEggRewardBean>> callback = new DataCall<List<RoomEggRewardBean>>() {
                @Override
                public void success(List<RoomEggRewardBean> data, Object... args) {
                    // zanIng is not cleared here; it is cleared when the breaking animation ends
                    // in poDanAnim, so no new smash can start mid-animation.
                    mJiangliList.clear();
                    mJiangliList.addAll(data);
                    mJiangliAdapter.notifyDataSetChanged();
                    zanStop = true;
                    isSuccess = true;
                }

                @Override
                public void fail(ApiException e, Object... args) {
                    LoadingDialog.dismissLoadingDialog();
                    // Clearing zanIng and setting zanStop with isSuccess false makes the next
                    // swing repeat stop the hammer without the breaking animation.
                    zanIng = false;
                    isSuccess = false;
                    zanStop = true;
                }
            };
            WDPresenter<IAppRequest> gameZanDanPresenter;
            // A count of 1 uses the single-smash presenter; any other count that gets this far
            // (only 10, from the buttons) uses the ten-smash one.
            if (i == 1) gameZanDanPresenter = new GameZanDanPresenter(callback);
            else gameZanDanPresenter = new GameZanDanTenPresenter(callback);
            gameZanDanPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            // A put can only fail before anim() runs, so resetting the two flags is enough to
            // allow another smash.
            zanIng = false;
            isSuccess = false;
        }
    }

    private void gameShow() {
        try {
            JSONObject jsonObject = new JSONObject();
            // A limit of 100 on page 1 fetches the whole catalogue in a single request.
            jsonObject.put("limit", 100);
            jsonObject.put("page", 1);
            LoadingDialog.showLoadingDialog(getContext(), "");
            new GameShowPresenter(new DataCall<GameShowBean>() {
                @Override
                public void success(GameShowBean data, Object... args) {
                    LoadingDialog.dismissLoadingDialog();
                    mDanList.clear();
                    mDanList.addAll(data.getGamegift());
                    mDanAdapter.notifyDataSetChanged();
                    // The rule text from the same response fills the rule panel, so the rules stay
                    // empty until this call succeeds.
                    mGuizeText.setText(data.getGuize());
                }

                @Override
                public void fail(ApiException e, Object... args) {
                    LoadingDialog.dismissLoadingDialog();
                }
            }).reqeust(jsonObject);
        } catch (JSONException e) {

        }
    }

    private void gameRewardZD() {
        try {
            JSONObject jsonObject = new JSONObject();
            // The id is parsed into an Integer so it is sent as a JSON number, not a string.
            jsonObject.put("userid", Integer.valueOf("" + LOGIN_USER.getId()));
            jsonObject.put("limit", 50);
            jsonObject.put("page", 1);
            LoadingDialog.showLoadingDialog(getContext(), "");
            new GameRewardZDPresenter(new DataCall<List<GameRecordBean>>() {
                @Override
                public void success(List<GameRecordBean> data, Object... args) {
                    LoadingDialog.dismissLoadingDialog();
                    mJiluList.clear();
                    mJiluList.addAll(data);
                    mJiluAdapter.notifyDataSetChanged();
                    showJilu(true);
                }

                @Override
                public void fail(ApiException e, Object... args) {
                    LoadingDialog.dismissLoadingDialog();
                }
            }).reqeust(jsonObject);
        } catch (JSONException e) {

        }
    }


    private void poDanAnim() {

        // The frame animation and its listener are built once and reused for every later smash.
        if (animationDrawable1 == null) {
            animationDrawable1 = new MyFrameAnimation();
            animationDrawable1.setOnFrameAnimationListener(new MyFrameAnimation.OnFrameAnimationListener() {
                @Override
                public void onStart() {
                    // Clearing the hammer's animation when the egg starts breaking keeps the two
                    // animations from running at the same time.
                    mCuizi.clearAnimation();
                }

                @Override
                public void onEnd() {
                    zanIng = false;
                    showJiangli(true);
                    animationDrawable1.stop();
                    // Stopping and rewinding to frame 0 puts the unbroken egg back for the next
                    // smash.
                    animationDrawable1.selectDrawable(0);
                }
            });
            // frames are looked up by resource name duan0..duan14
            for (int i = 0; i < 15; i++) {
                try {
                    // A name with no matching mipmap field throws NoSuchFieldException, which is
                    // logged and skipped, so the animation just has fewer frames; with all 15
                    // frames at 200 ms each it lasts 3 seconds.
                    Field field = R.mipmap.class.getDeclaredField("duan" + i);
                    int index = field.getInt(R.mipmap.class);
                    Drawable drawable = getContext().getResources().getDrawable(index);
                    animationDrawable1.addFrame(drawable, 200);
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        // One-shot playback makes onEnd fire once per smash and release zanIng.
        animationDrawable1.setOneShot(true);
        mDan.setImageDrawable(animationDrawable1);
        animationDrawable1.start();
    }

    boolean zanStop = true;

    public void anim() {
        // Resetting zanStop keeps the repeat listener swinging until a callback sets it again.
        zanStop = false;
        final View v = mCuizi;
        // Rotates from 0 to -30 degrees around the horizontal centre and bottom edge of the hammer
        // image.
        RotateAnimation rAnima = new RotateAnimation(0, -30f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
        final Animation animation = rAnima;
        // Each pass lasts 800 ms and then reverses forever, so the flags are checked once every
        // 800 ms; a reply that arrives 300 ms into a pass is acted on about 500 ms later.
        animation.setDuration(800);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(AnimationUtils.loadInterpolator(getContext(),  //增加一个效果，加强动画效果
                android.R.anim.anticipate_interpolator));
        animation.setFillAfter(false);   //是否保留最后一帧动画画面

        //设置动画播放监听事件
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                //动画开始播放前的操作
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //动画播放完毕后
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                //动画重复播放时的操作
                if (zanStop) {
                    // On success zanStop is put back to false before the egg breaks; zanIng is
                    // then cleared by the frame animation's onEnd.
                    if (isSuccess) {
                        v.clearAnimation();
                        zanStop = false;
                        poDanAnim();
                    } else {
                        v.clearAnimation();
                        // Without a successful result the hammer just stops; zanIng is cleared
                        // here as well, so another smash can begin.
                        zanIng = false;
                    }
                }

            }
        });
        v.startAnimation(animation); //开始播放动画
    }
}
