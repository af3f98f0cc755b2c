/*
 * Drives an egg-smashing game shown as a popup: it loads the prize grid for the selected egg type,
 * the user's diamond balance and the user's game records, and runs the smash request alongside a
 * hammer animation. onViewCreated binds the views, wires the clicks and fires the three initial
 * requests. The egg tabs change mCheckStatu, which every later prize-list and smash request sends
 * as danType. A smash is coordinated through the zanIng, zanStop and isSuccess flags, shared by
 * zanY, the request callback and the hammer animation's repeat listener. That listener starts the
 * egg-breaking frames once the request succeeds, and the reward dialog appears when those frames
 * end.
 */
package com.belbenia.rrmmp.fragment.gameFragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belbenia.common.bean.GameRecordBean;
import com.belbenia.common.bean.GameShowBean;
import com.belbenia.common.bean.MoenyBean;
import com.belbenia.common.bean.RoomEggRewardBean;
import com.belbenia.common.bean.RoomGiftBean;
import com.belbenia.common.bean.UserBean;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDPresenter;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.core.http.IAppRequest;
import com.belbenia.common.util.LoadingDialog;
import com.belbenia.common.util.UIUtils;
import com.belbenia.common.util.view.MyFrameAnimation;
import com.belbenia.rrmmp.activity.IMEggActivity;
import com.belbenia.rrmmp.activity.RoomActivity;
import com.belbenia.rrmmp.adapter.MyAdapter;
import com.belbenia.rrmmp.adapter.RoomEggDanAdapter;
import com.belbenia.rrmmp.adapter.RoomEggJiluAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.presenter.GameRewardZDPresenter;
import com.belbenia.rrmmp.presenter.GameShowPresenter;
import com.belbenia.rrmmp.presenter.GameZanDanPresenter;
import com.belbenia.rrmmp.presenter.GameZanDanTenPresenter;
import com.belbenia.rrmmp.presenter.GetWalletPresenter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import razerdp.basepopup.BasePopupWindow;

/**
 * Popup content comes from onCreateContentView and the views are bound in onViewCreated, so the
 * bound fields are null until then and again after onDestroy unbinds them.
 */
public class RecordFragment extends BasePopupWindow implements View.OnClickListener {
    Unbinder unbinder;

    @BindView(R.id.zsCount)
    TextView zsCount;
    @BindView(R.id.go_recharge)
    LinearLayout txt_recharge;
    @BindView(R.id.rule_txt)
    TextView rule_txt;
    @BindView(R.id.record_txt)
    TextView record_txt;
    @BindView(R.id.egg_one)
    TextView egg_one;
    @BindView(R.id.egg_one_view)
    TextView egg_one_view;
    @BindView(R.id.egg_two)
    TextView egg_two;
    @BindView(R.id.egg_two_view)
    TextView egg_two_view;
    @BindView(R.id.egg_three)
    TextView egg_three;
    @BindView(R.id.egg_three_view)
    TextView egg_three_view;


    @BindView(R.id.img_close)
    ImageView close;

    @BindView(R.id.recy_dan)
    RecyclerView recy_dan;


    @BindView(R.id.jilu_close)
    ImageView backlz;

    @BindView(R.id.silver_za1)
    ImageView silver_za1;
    @BindView(R.id.silver_za10)
    ImageView silver_za10;
    @BindView(R.id.silver_za100)
    ImageView silver_za100;
    @BindView(R.id.silver_CZ)
    ImageView mCuizi;
    @BindView(R.id.img_dan)
    ImageView mDan;
    @BindView(R.id.jiluLayout)
    RelativeLayout jiluLayout;
    /**
     * Egg-breaking frame animation, built once on the first successful smash and then reused,
     * reset to its first frame after each run.
     */
    MyFrameAnimation animationDrawable1;


    /**
     * Created in onViewCreated with GetWall as its callback; getData reuses it for the balance
     * request.
     */
    GetWalletPresenter getWalletPresenter;
    private PopupWindow popupWindow_notice;
    public UserBean LOGIN_USER;
    private LinearLayout linearLayout;
    /**
     * 礼物列表
     */
    List<RoomGiftBean.ListBean> giftList = null;
    private RecyclerView mRecyJilu;
    LinearLayout jin_lin, yin_lin, zuan_lin;
    private TextView viewById;
    @BindView(R.id.diamond_dan)
    ImageView diamond_dan;
    private AnimationDrawable animaition;
    @BindView(R.id.gold_dan)
    ImageView gold_dan;
    /**
     * Selected egg type sent as danType: "1" for the egg_one tab, "2" for egg_two, "3" for
     * egg_three. It starts at "2", matching the egg_two tab that onclick highlights initially.
     */
    private String mCheckStatu = "2";
    /**
     * Rule text from the last successful gameShow response, shown by the rule_txt dialog.
     */
    private String guize;

    /**
     * The same list instance is handed to myAdapter in initView2, so gameShow refills it in place
     * instead of replacing it.
     */
    List<GameShowBean.GamegiftBean> mDanList;
    RoomEggDanAdapter mDanAdapter;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onViewCreated so the bus stops holding this popup.
        EventBus.getDefault().unregister(this);
        // unbinder is set only in onViewCreated, so the check covers a popup destroyed before its
        // views were created.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    RoomEggJiluAdapter mJiluAdapter;

    private RecyclerView mRecycle_silver;
    List<GameRecordBean> mJiluList;
    /**
     * Rewards from the latest successful smash; cleared and refilled on each success.
     */
    List<RoomEggRewardBean> mJiangliList = new ArrayList<>();
    private MyAdapter myAdapter;
    private View mNoticePop;
    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        // Order matters: views must be bound before the click wiring, initView2 and the requests
        // touch them, and the wallet presenter must exist before getData uses it.
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, contentView);
        getWalletPresenter = new GetWalletPresenter(new GetWall());
        onclick();
        onClick2();
        initView2();
        getData();
        gameRewardZD();
    }

    private void onClick2() {
        silver_za1.setOnClickListener(this::onClick);
        silver_za10.setOnClickListener(this::onClick);
        silver_za100.setOnClickListener(this::onClick);
        backlz.setOnClickListener(this::onClick);

    }

    private void onclick() {
        rule_txt.setOnClickListener(this::onClick);
        txt_recharge.setOnClickListener(this::onClick);
        record_txt.setOnClickListener(this::onClick);
        egg_one.setOnClickListener(this::onClick);
        egg_two.setOnClickListener(this::onClick);
        egg_three.setOnClickListener(this::onClick);
        close.setOnClickListener(this::onClick);
        // Initial selected styling for the egg_two tab, the same style its click applies, matching
        // mCheckStatu's default of "2".
        egg_two.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.getResources().getDimensionPixelSize(R.dimen.calendar));
        egg_two_view.setVisibility(View.VISIBLE);
        egg_two.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    public Context context;
    /**
     * Sent as userid by getData for the wallet request.
     */
    public long id_2;

    /**
     * The id is sent as userid for the wallet request. The LOGIN_USER argument supplies the userid
     * for the record and smash requests.
     */
    public RecordFragment(Context context, UserBean LOGIN_USER, long id) {
        super(context);
        this.context = context;
        this.LOGIN_USER = LOGIN_USER;
        this.id_2 = id;
    }

    /**
     * Four separate checks: egg tab, navigation or close, jilu_close, smash count. A click id matches
     * at most one branch in each.
     */
    @Override
    public void onClick(View v) {
        // Each tab branch records its danType and gives the selected tab the large size, bold
        // face, app_color_f4 colour and visible underline view. It resets the other two tabs, then
        // reloads the prize grid for the new type.
        if (v.getId() == R.id.egg_one) {
            //银蛋
            mCheckStatu = "1";
            // The three layouts are toggled only when all three are non-null.
            if (yin_lin != null && jin_lin != null && zuan_lin != null) {
                yin_lin.setVisibility(View.VISIBLE);
                jin_lin.setVisibility(View.GONE);
                zuan_lin.setVisibility(View.GONE);
            }
            egg_one.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.getResources().getDimensionPixelSize(R.dimen.calendar));
            egg_one.setTextColor(getContext().getResources().getColor(R.color.app_color_f4));
            egg_two.setTextColor(getContext().getResources().getColor(R.color.search_color));
            egg_three.setTextColor(getContext().getResources().getColor(R.color.search_color));
            egg_two.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.getResources().getDimensionPixelSize(R.dimen.font_32));
            egg_three.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.getResources().getDimensionPixelSize(R.dimen.font_32));
            egg_one_view.setVisibility(View.VISIBLE);
            egg_two_view.setVisibility(View.GONE);
            egg_three_view.setVisibility(View.GONE);
            egg_one.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            egg_two.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            egg_three.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            gameShow();
        } else if (v.getId() == R.id.egg_two) {
            //金蛋
            mCheckStatu = "2";
            if (yin_lin != null && jin_lin != null && zuan_lin != null) {
                yin_lin.setVisibility(View.GONE);
                jin_lin.setVisibility(View.VISIBLE);
                zuan_lin.setVisibility(View.GONE);
            }
            egg_two.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.getResources().getDimensionPixelSize(R.dimen.calendar));
            egg_one.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.getResources().getDimensionPixelSize(R.dimen.font_32));
            egg_three.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.getResources().getDimensionPixelSize(R.dimen.font_32));
            egg_two.setTextColor(getContext().getResources().getColor(R.color.app_color_f4));
            egg_one.setTextColor(getContext().getResources().getColor(R.color.search_color));
            egg_three.setTextColor(getContext().getResources().getColor(R.color.search_color));
            egg_two_view.setVisibility(View.VISIBLE);
            egg_one_view.setVisibility(View.GONE);
            egg_three_view.setVisibility(View.GONE);
            egg_one.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            egg_three.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            egg_two.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            gameShow();
        } else if (v.getId() == R.id.egg_three) {
            //钻蛋
            mCheckStatu = "3";
            if (yin_lin != null && jin_lin != null && zuan_lin != null) {
                yin_lin.setVisibility(View.GONE);
                jin_lin.setVisibility(View.GONE);
                zuan_lin.setVisibility(View.VISIBLE);
            }
            egg_three.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.getResources().getDimensionPixelSize(R.dimen.calendar));
            egg_two.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.getResources().getDimensionPixelSize(R.dimen.font_32));
            egg_one.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.getResources().getDimensionPixelSize(R.dimen.font_32));
            egg_three.setTextColor(getContext().getResources().getColor(R.color.app_color_f4));
            egg_one.setTextColor(getContext().getResources().getColor(R.color.search_color));
            egg_two.setTextColor(getContext().getResources().getColor(R.color.search_color));
            egg_two_view.setVisibility(View.GONE);
            egg_one_view.setVisibility(View.GONE);
            egg_three_view.setVisibility(View.VISIBLE);
            egg_two.setTypeface(Typeface.defaultFromStyle(android.graphics.Typeface.NORMAL));
            egg_one.setTypeface(Typeface.defaultFromStyle(android.graphics.Typeface.NORMAL));
            egg_three.setTypeface(Typeface.defaultFromStyle(android.graphics.Typeface.BOLD));
            gameShow();
        }

        // Navigates by route path with ARouter; the target screen is resolved at runtime.
        if (v.getId() == R.id.go_recharge) {
            //充值
            ARouter.getInstance().build("/main/RechargeActivity").navigation();
        } else if (v.getId() == R.id.rule_txt) {
            /*规则弹窗*/
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popuwindowlzlayout, null, false);
            // Inflated fresh on each click, so the text reflects the current guize.
            TextView viewByIdGZ = contentView.findViewById(R.id.txtguize);
            viewByIdGZ.setText(guize);
            AlertDialog builder = new AlertDialog.Builder(getContext(),R.style.UpdateDialogStyle).create();
            builder.setView(contentView);
            builder.show();
            // A fixed 500 by 800 pixel size is applied to the window after show().
            WindowManager.LayoutParams params = builder.getWindow().getAttributes();
            params.width=500;
            params.height=800;
            builder.getWindow().setAttributes(params);



        } else if (v.getId() == R.id.record_txt) {


            // Opens IMEggActivity and also shows a bottom-anchored, full-width dialog.
            Intent intent = new Intent(getContext(), IMEggActivity.class);
            getContext().startActivity(intent);
            AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.DialogTheme).create();
            View view = View.inflate(getContext(), R.layout.fragment_record, null);
            dialog.setView(view);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.mypopwindow_anim_style);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();
            // findViewById on the dialog runs after show(), once its content view is installed;
            // the handler's dismiss() closes this popup window, not the dialog.
            dialog.findViewById(R.id.back_lz).setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    dismiss();
                }
            });


            // As with the rule dialog, a fixed 500 by 800 pixel size is set after showing.
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.height = 800;
            params.width = 500;
            dialog.getWindow().setAttributes(params);

        } else if (v.getId() == R.id.img_close) {
            dismiss();
        }

        // Checked separately from the chain above, so jilu_close also dismisses the popup.
        if (v.getId() == R.id.jilu_close) {

            dismiss();
        }


        // Each count smashes the currently selected egg type, e.g. silver_za10 calls zanY(10) with
        // whatever danType the last tab click set.
        if (v.getId() == R.id.silver_za1) {
            //银蛋砸一次
            zanY(1);
        } else if (v.getId() == R.id.silver_za10) {
            //银蛋砸十次
            zanY(10);
        } else if (v.getId() == R.id.silver_za100) {
            //银蛋砸100次
            zanY(100);
        }
    }

    @Override
    public BasePopupWindow setShowAnimation(Animation showAnimation) {
        TranslateAnimation showAnimator = new TranslateAnimation(-50, 0, 0, 0);
        showAnimator.setDuration(10000);
        showAnimator.setFillEnabled(true);
        showAnimator.setFillAfter(true);
        showAnimator.startNow();
        return super.setShowAnimation(showAnimation);
    }

    @Override
    public View onCreateContentView() {
        // Layout for the popup's content; onViewCreated receives the view built from it.
        return createPopupById(R.layout.fragment_popuwindow);
    }

    private void initView2() {
        // Six-column grid, e.g. 14 prizes fill two full rows and two cells of a third.
        recy_dan.setLayoutManager(new GridLayoutManager(getContext(), 6));
        // Keeps an existing list so that the adapter and gameShow share one instance.
        if (mDanList == null) {
            mDanList = new ArrayList<>();
        }
        myAdapter = new MyAdapter(getContext(), mDanList);
        recy_dan.setAdapter(myAdapter);
        myAdapter.notifyDataSetChanged();

        // First prize-list request, made with the default danType "2".
        gameShow();
    }

    private void gameShow() {
        try {
            JSONObject jsonObject = new JSONObject();
            // Asks for page 1 with up to 100 prizes, so entries beyond 100 are not fetched.
            jsonObject.put("limit", 100);
            jsonObject.put("page", 1);
            jsonObject.put("danType", mCheckStatu);
            LoadingDialog.showLoadingDialog(getContext(), "");
            new GameShowPresenter(new DataCall<GameShowBean>() {
                @Override
                public void success(GameShowBean data, Object... args) {
                    LoadingDialog.dismissLoadingDialog();
                    // Clear then addAll keeps the list instance myAdapter holds, so
                    // notifyDataSetChanged shows the new prizes.
                    mDanList.clear();
                    mDanList.addAll(data.getGamegift());
                    myAdapter.notifyDataSetChanged();
                    guize = data.getGuize();
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    LoadingDialog.dismissLoadingDialog();
                    UIUtils.showToastSafe(data.getDisplayMessage());
                }
            }).reqeust(jsonObject);

        } catch (JSONException e) {
        }

    }

    private void gameRewardZD() {
        try {
            JSONObject jsonObject = new JSONObject();
            // userid is sent as an integer parsed from the id's string form; the record request
            // asks for page 1 with up to 50 entries.
            jsonObject.put("userid", Integer.valueOf("" + LOGIN_USER.getId()));
            jsonObject.put("limit", 50);
            jsonObject.put("page", 1);
            LoadingDialog.showLoadingDialog(getContext(), "");
            new GameRewardZDPresenter(new DataCall<List<GameRecordBean>>() {
                @Override
                public void success(List<GameRecordBean> data, Object... args) {
                    LoadingDialog.dismissLoadingDialog();

                    showJilu(true);
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    LoadingDialog.dismissLoadingDialog();
                    UIUtils.showToastSafe(data.getDisplayMessage());
                }
            }).reqeust(jsonObject);

        } catch (JSONException e) {
        }

    }

    private void getData() {
        JSONObject jsonObject = new JSONObject();
        try {
            // userid is sent as a string here, unlike gameRewardZD, which sends an integer.
            jsonObject.put("userid", "" + id_2);
            // The result arrives in GetWall, which writes the balance into zsCount.
            getWalletPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    //砸金蛋
    boolean zanIng = false;
    /**
     * zanIng (above) blocks a second smash while one is running; isSuccess records whether the
     * latest smash request succeeded; zanStop tells the hammer's repeat listener that the request
     * has finished.
     */
    boolean isSuccess = false;
    /**
     * Starts true; anim() sets it false when a smash begins.
     */
    boolean zanStop = true;

    /**
     * count is 1, 10 or 100, sent as "num" with the selected tab's danType. Only 10 uses
     * GameZanDanTenPresenter.
     */
    private void zanY(int count) {
        // Rejects a new smash while zanIng is set, showing a toast instead of queuing it.
        if (zanIng) {
            UIUtils.showToastSafe("正在努力砸蛋");
            return;
        }
        try {
            // Set before anything else so a second click during the request or the animations is
            // rejected.
            zanIng = true;
            // The JSON is built before anim() runs, so a JSONException resets the flags without
            // any animation having started.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userid", LOGIN_USER.getId());
            // roomid comes from the static RoomActivity.mRoomModel.
            jsonObject.put("roomid", RoomActivity.mRoomModel.getRoomcode());
            jsonObject.put("danType", mCheckStatu);
            jsonObject.put("num", "" + count);
            //开始动画
            anim();
            anim2();
            //网络请求
            DataCall<List<RoomEggRewardBean>> t = new DataCall<List<RoomEggRewardBean>>() {
                @Override
                public void success(List<RoomEggRewardBean> data, Object... args) {
                    // Success leaves zanIng set: the hammer's repeat listener sees zanStop with
                    // isSuccess and starts the break animation, whose end clears zanIng.
                    mJiangliList.clear();
                    mJiangliList.addAll(data);
                    zanStop = true;
                    isSuccess = true;
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    LoadingDialog.dismissLoadingDialog();
                    UIUtils.showToastSafe(data.getDisplayMessage());
                    // Failure clears zanIng here; the hammer listener then sees zanStop with
                    // isSuccess false and stops the swing on its next repeat.
                    zanIng = false;
                    isSuccess = false;
                    zanStop = true;
                }
            };

            WDPresenter<IAppRequest> p;
            // Both presenters take the same callback t, so the flag handling above applies to
            // either.
            if (count != 10) {
                p = new GameZanDanPresenter(t);
            } else {
                p = new GameZanDanTenPresenter(t);
            }
            p.reqeust(jsonObject);
        } catch (JSONException e) {
            zanIng = false;
            isSuccess = false;
        }
    }

    /**
     * Overload taking a boxed Boolean; poDanAnim's showDialog(Boolean.TRUE) resolves here rather
     * than to showDialog(boolean). It inflates the reward dialog layout, keeps its list container
     * and RecyclerView in fields, and shows it.
     */
    private void showDialog(Boolean show) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.item_silver_dialog_layout, null, false);
        linearLayout = (LinearLayout) contentView.findViewById(R.id.linear_lz_item);
        mRecycle_silver = contentView.findViewById(R.id.recy_jiangli_silver);
        AlertDialog.Builder builderlz = new AlertDialog.Builder(getContext());
        builderlz.setView(contentView);
        builderlz.show();
    }

    /**
     * 砸蛋动画
     */
    public void anim() {
        // Cleared here so the repeat listener keeps the hammer swinging until a request callback
        // sets it.
        zanStop = false;
        final View v = mCuizi;
        // Rotates the hammer from 0 to -60 degrees around its bottom-centre pivot (0.5, 1.0 of its
        // own size). With REVERSE and INFINITE it swings back and forth, 400 ms per leg, until
        // cleared.
        Animation animation = new RotateAnimation(0, -60, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                1.0f);
        animation.setDuration(400);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(AnimationUtils.loadInterpolator(getContext(), android.R.anim.anticipate_interpolator));
        animation.setFillAfter(false);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Polled at each repeat, so the request result is acted on up to 400 ms after it
                // arrives. Success resets zanStop and hands off to poDanAnim; failure stops the
                // hammer and allows a new smash.
                if (zanStop) {
                    if (isSuccess) {
                        v.clearAnimation();
                        zanStop = false;
                        poDanAnim();
                    } else {
                        v.clearAnimation();
                        zanIng = false;
                    }
                }
            }
        });
        v.startAnimation(animation);
    }

    private void anim2() {
        // Sets the egg background to the gamediamond drawable and starts it; the cast requires
        // that drawable to be an AnimationDrawable.
        mDan.setBackgroundResource(R.drawable.gamediamond);
        animaition = (AnimationDrawable) mDan.getBackground();
        animaition.start();
    }

    private void poDanAnim() {
        // Frames are loaded once; later smashes reuse the same drawable and listener.
        if (animationDrawable1 == null) {
            animationDrawable1 = new MyFrameAnimation();
            //设置回调
            animationDrawable1.setOnFrameAnimationListener(new MyFrameAnimation.OnFrameAnimationListener() {
                @Override
                public void onStart() {
                    mCuizi.clearAnimation();
                }

                @Override
                public void onEnd() {
                    // Clears zanIng only after the full break animation, so the next smash waits
                    // for it.
                    zanIng = false;
                    showDialog(Boolean.TRUE);
                    animationDrawable1.stop();
                    animationDrawable1.selectDrawable(0);
                }
            });

            // 帧图片按名称 duan0..duan14 通过反射取得
            for (int i = 0; i < 15; i++) {
                try {
                    Field f = R.mipmap.class.getDeclaredField("duan" + i);
                    // The fields are static, so getInt ignores its object argument.
                    int id = f.getInt(R.mipmap.class);
                    Drawable frame = getContext().getResources().getDrawable(id);
                    animationDrawable1.addFrame(frame, 200);
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }

        }

        animationDrawable1.setOneShot(true);
        // Set as the egg's image, drawn over the background animation that anim2 started.
        mDan.setImageDrawable(animationDrawable1);
        animationDrawable1.start();


    }

    /**
     * Toggles the reward list container found by showDialog(Boolean); linearLayout is null until
     * that method has run at least once.
     */
    private void showDialog(boolean show) {
        linearLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showJilu(boolean show) {
    }


    /**
     * Wallet callback; failures are ignored, leaving zsCount unchanged.
     */
    class GetWall implements DataCall<MoenyBean> {
        @Override
        public void success(MoenyBean data, Object... args) {

            // The diamond value goes through its string form into a double and is truncated, e.g.
            // 12.7 becomes 12; a non-numeric string throws NumberFormatException.
            int daamonds = Double.valueOf(String.valueOf(data.getDiamonds())).intValue();
            zsCount.setText(daamonds + "");
        }

        @Override
        public void fail(ApiException data, Object... args) {
        }
    }
}
