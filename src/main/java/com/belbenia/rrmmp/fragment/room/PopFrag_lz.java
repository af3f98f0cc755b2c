/*
 * Runs an egg-smashing game inside a popup window: it shows the prizes and smash costs for the
 * selected egg type, the user's diamond balance, a record list and a rules panel. When the view is
 * created it binds the views, builds the adapters, loads the prize list through gameShow and the
 * balance through getData. A smash request from zanY starts a swinging hammer; on success it
 * lowers the shown balance locally, fills the reward list, plays the egg frame animation and pops
 * up the reward grid, which a Timer hides again via the Handler. mCheckStatu picks the egg type
 * for the prize, smash and animation calls, zanIng blocks a second smash until the current one
 * finishes or fails, and mShowSeq discards late prize replies.
 */
package com.belbenia.rrmmp.fragment.room;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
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
import com.belbenia.common.core.db.DaoMaster;
import com.belbenia.common.core.db.UserBeanDao;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.core.http.IAppRequest;
import com.belbenia.common.util.LoadingDialog;
import com.belbenia.common.util.Tools;
import com.belbenia.common.util.UIUtils;
import com.belbenia.rrmmp.activity.RoomActivity;
import com.belbenia.rrmmp.adapter.MyAdapter;
import com.belbenia.rrmmp.adapter.RoomEggJiangliAdapter;
import com.belbenia.rrmmp.adapter.RoomEggJiluAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.presenter.GameRewardZDPresenter;
import com.belbenia.rrmmp.presenter.GameShowPresenter;
import com.belbenia.rrmmp.presenter.GameZanDanPresenter;
import com.belbenia.rrmmp.presenter.GetWalletPresenter;
import com.yuyashuai.frameanimation.FrameAnimationView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import razerdp.basepopup.BasePopupWindow;

public class PopFrag_lz extends BasePopupWindow implements View.OnClickListener {
    private Context context;
    /**
     * User whose id is sent with the smash, wallet and ZD record requests; initView2 and
     * setGiftList may replace it after construction.
     */
    public UserBean LOGIN;
    /**
     * Callback that FrameAnimationHelper calls once it has shown its last frame.
     */
    public interface AnimCB {
        void end();
    }

    /**
     * stringExtra keeps the id of the passed bean as text; showJilu later parses it with
     * Integer.valueOf, so the id must be numeric. The Handler is created on the constructing
     * thread's Looper, so messages sent from the Timer thread in donghua are handled there and can
     * touch the reward grid.
     */
    public PopFrag_lz(Context context, UserBean bean) {
        super(context);
        stringExtra = "" + bean.getId();
        timer = new Timer();
        handler = new Handler() {
            @Override public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        mRecyJiangli.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        };
        this.context = context;
        LOGIN = new UserBean();
        this.LOGIN = bean;
        LOGIN.setId(bean.getId());
    }

    /**
     * Egg type as text, "1", "2" or "3"; sent as danType and type, and parsed as an int by
     * poDanAnim. The default "2" matches the egg_two highlight set up in onclick.
     */
    private String mCheckStatu = "2";
    /**
     * Number of the latest prize list request; replies to earlier ones are dropped.
     */
    private int mShowSeq;
    GetWalletPresenter getWalletPresenter;
    @BindView(R.id.silver_CZ)
    ImageView mCuizi;
    @BindView(R.id.img_dan)
    ImageView mDan;
    private RoomEggJiluAdapter mJiluAdapter;
    private MyAdapter myAdapter;
    @BindView(R.id.yin_text1)
    TextView yin_text1;
    @BindView(R.id.yin_text10)
    TextView yin_text10;
    @BindView(R.id.yin_text100)
    TextView yin_text100;
    @BindView(R.id.zsCount)
    TextView zsCount;
    @BindView(R.id.rule_txt)
    TextView rule_txt;
    @BindView(R.id.record_txt)
    TextView record_txt;
    @BindView(R.id.egg_one_view)
    TextView egg_one_view;
    @BindView(R.id.egg_two_view)
    TextView egg_two_view;
    @BindView(R.id.egg_three_view)
    TextView egg_three_view;
    @BindView(R.id.egg_one)
    TextView egg_one;
    @BindView(R.id.egg_two)
    TextView egg_two;
    @BindView(R.id.egg_three)
    TextView egg_three;
    @BindView(R.id.img_close)
    ImageView close;
    @BindView(R.id.silver_za1)
    ImageView silver_za1;
    @BindView(R.id.silver_za10)
    ImageView silver_za10;
    @BindView(R.id.silver_za100)
    ImageView silver_za100;
    @BindView(R.id.go_recharge)
    LinearLayout txt_recharge;
    /**
     * Latest prize reply; zanY reads the three smash costs from it and skips the local balance
     * update while it is still null.
     */
    GameShowBean gameShowBean;
    /**
     * Filled in place by gameShow, because myAdapter holds this same list instance.
     */
    List<GameShowBean.GamegiftBean> mDanList;
    FrameAnimation frameAnimationYin, frameAnimationJin, frameAnimationZuan;
    /**
     * Set by zanY before its request; cleared when the request fails or when the egg frame
     * animation ends, so a successful smash stays locked until its animation finishes.
     */
    boolean zanIng = false;

    /**
     * Cancelling the timer drops a pending reward-grid hide, so no message reaches the handler
     * after the popup is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        timer.cancel();
        if (unbinder!=null){
            unbinder.unbind();
        }
    }

    /**
     * Order matters: views must be bound before any of them is used, the wallet presenter must
     * exist before getData, and initView2 must create mDanList and myAdapter before the gameShow
     * reply fills them. The hammer stays invisible until a smash starts.
     */
    @Override
    public void onViewCreated(View contentView) {
        mCheckStatu="2";
        super.onViewCreated(contentView);
        unbinder = ButterKnife.bind(this, contentView);
        getWalletPresenter = new GetWalletPresenter(new GetWall());
        onclick();
        mCuizi.setVisibility(View.INVISIBLE);
        initView2();
        animationView.setScaleType(com.yuyashuai.frameanimation.FrameAnimation.ScaleType.CENTER_INSIDE);
        // Shows one asset frame every 100 ms.
        animationView.setFrameInterval(100);
        animationView.setRestoreEnable(false);
        animationView.setAnimationListener(new com.yuyashuai.frameanimation.FrameAnimation.FrameAnimationListener() {
            @Override public void onAnimationStart() {
                // The static egg image stays up for 100 ms after the frame animation starts, and
                // is then hidden so only the animation is seen.
                mDan.postDelayed(new Runnable() {
                    @Override public void run() {
                        mDan.setVisibility(View.INVISIBLE);
                    }
                }, 100);
            }

            // End of the smash sequence on the success path: the egg comes back, the reward panel
            // opens and zanIng is cleared so the next smash is accepted.
            @Override public void onAnimationEnd() {
                mDan.setVisibility(View.VISIBLE);
                showJiangLi(true);
                zanIng = false;
            }

            @Override public void onProgress(float v, int i, int i1) {
            }
        });
        // The reward adapter keeps this list instance; zanY later clears and refills it rather
        // than replacing it, so the adapter sees the new rewards.
        if (mJiangliList == null) {
            mJiangliList = new ArrayList<>();
        }
        mRecyJiangli.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mJiangliAdapter = new RoomEggJiangliAdapter(mJiangliList);
        mRecyJiangli.setAdapter(mJiangliAdapter);
        mJiangliAdapter.notifyDataSetChanged();
        gameShow();
        getData();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    /**
     * egg_two starts enlarged, bold and underlined so the tabs agree with the default mCheckStatu
     * of "2".
     */
    private void onclick() {
        rule_txt.setOnClickListener(this);
        txt_recharge.setOnClickListener(this);
        record_txt.setOnClickListener(this);
        egg_one.setOnClickListener(this);
        egg_two.setOnClickListener(this);
        egg_three.setOnClickListener(this);
        close.setOnClickListener(this);
        silver_za1.setOnClickListener(this);
        silver_za10.setOnClickListener(this);
        silver_za100.setOnClickListener(this);
        egg_two.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.getResources().getDimensionPixelSize(R.dimen.calendar));
        egg_two_view.setVisibility(View.VISIBLE);
        egg_two.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * Three separate checks follow: an egg tab changes the type and reloads prizes, a panel or
     * navigation view opens or closes something, and a smash button starts a smash with 1, 10 or
     * 100 as the count.
     */
    @Override
    public void onClick(View v) {
        // Each egg tab sets mCheckStatu, swaps the egg image, enlarges, colours and bolds its own
        // label, resets the other two, shows only its own underline view, then calls gameShow so
        // costs and prizes match the new type.
        if (v.getId() == R.id.egg_one) {
            mCheckStatu = "1";
            mDan.setImageResource(R.drawable.yin);
            egg_one.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.getResources().getDimensionPixelSize(R.dimen.calendar));//设置字号大小
            egg_one.setTextColor(getContext().getResources().getColor(R.color.app_color_f4));
            egg_two.setTextColor(getContext().getResources().getColor(R.color.search_color));
            egg_three.setTextColor(getContext().getResources().getColor(R.color.search_color));
            egg_two.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.getResources().getDimensionPixelSize(R.dimen.font_32));//设置字号大小
            egg_three.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.getResources().getDimensionPixelSize(R.dimen.font_32));//设置字号大小

            egg_one_view.setVisibility(View.VISIBLE);
            egg_two_view.setVisibility(View.GONE);
            egg_three_view.setVisibility(View.GONE);
            egg_one.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            egg_two.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            egg_three.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            gameShow();
        } else if (v.getId() == R.id.egg_two) {
            mCheckStatu = "2";
            mDan.setImageResource(R.drawable.jin);
            egg_two.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.getResources().getDimensionPixelSize(R.dimen.calendar));//设置字号大小
            egg_one.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.getResources().getDimensionPixelSize(R.dimen.font_32));//设置字号大小
            egg_three.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.getResources().getDimensionPixelSize(R.dimen.font_32));//设置字号大小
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
            mCheckStatu = "3";
            mDan.setImageResource(R.drawable.zuan);
            egg_three.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.getResources().getDimensionPixelSize(R.dimen.calendar));//设置字号大小
            egg_two.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.getResources().getDimensionPixelSize(R.dimen.font_32));//设置字号大小
            egg_one.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.getResources().getDimensionPixelSize(R.dimen.font_32));//设置字号大小
            egg_three.setTextColor(getContext().getResources().getColor(R.color.app_color_f4));
            egg_one.setTextColor(getContext().getResources().getColor(R.color.search_color));
            egg_two.setTextColor(getContext().getResources().getColor(R.color.search_color));

            egg_two_view.setVisibility(View.GONE);
            egg_one_view.setVisibility(View.GONE);
            egg_three_view.setVisibility(View.VISIBLE);
            egg_two.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//BOLD  变粗   NORMAL不戳
            egg_one.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            egg_three.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            gameShow();
        }
        if (v.getId() == R.id.go_recharge) {
            // Opens the recharge screen through the ARouter route path.
            ARouter.getInstance().build("/main/RechargeActivity").navigation();
        } else if (v.getId() == R.id.rule_txt) {
            showGuize(true);
        }
        else if (v.getId() == R.id.record_txt) {
            showJilu(true);
        }
        else if (v.getId() == R.id.img_close) {
            dismiss();
        }
        if (v.getId() == R.id.back_lz) {
            dismiss();
        }
        // The number passed is the count sent as num and also decides which of the three costs
        // zanY subtracts.
        if (v.getId() == R.id.silver_za1) {
            zanY(1);
        } else if (v.getId() == R.id.silver_za10) {
            zanY(10);
        } else if (v.getId() == R.id.silver_za100) {
            zanY(100);
        }
    }

    /**
     * Replaced in donghua and cancelled in onDestroy; it only delivers the delayed hide of the
     * reward grid.
     */
    Timer timer;
    Handler handler;
    /**
     * Shared with mJiluAdapter, so records are refreshed by clearing and refilling this list.
     */
    private List<GameRecordBean> mJiluList = new ArrayList<>();

    /**
     * The first local user row whose Status equals 1 becomes LOGIN; with no such row the bean from
     * the constructor is kept. The prize grid shows six items per row.
     */
    private void initView2() {
        UserBeanDao userInfoDao = DaoMaster.newDevSession(getContext(), "USER_BEAN").getUserBeanDao();
        List<UserBean> userInfos = userInfoDao.queryBuilder().where(UserBeanDao.Properties.Status.eq(1)).list();
        if (userInfos != null && userInfos.size() > 0) {
            LOGIN = userInfos.get(0);
        }
        recy_dan.setLayoutManager(new GridLayoutManager(getContext(), 6));
        mDanList = new ArrayList<>();
        myAdapter = new MyAdapter(getContext(), mDanList);
        recy_dan.setAdapter(myAdapter);
        myAdapter.notifyDataSetChanged();
    }


    // -------------------------------------------------------------------展示蛋 ---------------------------------------------
    private void gameShow() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("limit", 100);
            jsonObject.put("page", 1);
            jsonObject.put("danType", mCheckStatu);
            // Each call takes a new number. For example, tapping egg_one then egg_three gives seqs
            // 2 and 3; if the reply for 2 arrives after the second tap, seq 2 no longer equals
            // mShowSeq and the reply is dropped, so the labels keep the egg_three data.
            final int seq = ++mShowSeq;
            DataCall<GameShowBean> t = new DataCall<GameShowBean>() {
                @Override public void success(GameShowBean data, Object... args) {
                    if (seq != mShowSeq) {
                        return;
                    }
                    LoadingDialog.dismissLoadingDialog();
                    gameShowBean = data;
                    mDanList.clear();
                    mDanList.addAll(data.getGamegift());
                    myAdapter.notifyDataSetChanged();
                    yin_text1.setText(Tools.obj2Str("(" + data.getMoney1() + "钻石)"));
                    yin_text10.setText(Tools.obj2Str("(" + data.getMoney2() + "钻石)"));
                    yin_text100.setText(Tools.obj2Str("(" + data.getMoney3() + "钻石)"));
                    txtguize.setText(data.getGuize());
                }

                @Override public void fail(ApiException data, Object... args) {
                    if (seq != mShowSeq) {
                        return;
                    }
                    LoadingDialog.dismissLoadingDialog();
                    UIUtils.showToastSafe(data.getDisplayMessage());
                }
            };
            WDPresenter<IAppRequest> p = new GameShowPresenter(t);
            p.reqeust(jsonObject);
        } catch (JSONException e) {}
    }

    // -------------------------------------------------------------------游戏全员中大奖ZD---------------------------------------------
    private void gameRewardZD() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("userid", Integer.valueOf("" + LOGIN.getId()));
            jsonObject.put("limit", 50);
            jsonObject.put("page", 1);
            DataCall<List<GameRecordBean>> t = new DataCall<List<GameRecordBean>>() {
                @Override public void success(List<GameRecordBean> data, Object... args) {
                    LoadingDialog.dismissLoadingDialog();
                    mJiluList.clear();
                    mJiluList.addAll(data);
                    mJiluAdapter.notifyDataSetChanged();
                    showJilu(true);
                }

                @Override public void fail(ApiException data, Object... args) {
                    LoadingDialog.dismissLoadingDialog();
                }
            };
            WDPresenter<IAppRequest> p = new GameRewardZDPresenter(t);
            p.reqeust(jsonObject);
        } catch (JSONException e) {}
    }

    /**
     * 用户钻石
     */
    private void getData() {
        // The userid goes out as a string here, while the record requests send it as an Integer;
        // the reply is handled by GetWall.
        JSONObject jo = new JSONObject();
        try {
            jo.put("userid", LOGIN.getId() + "");
            getWalletPresenter.reqeust(jo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the wallet's diamond count as a whole number; a failed wallet request leaves the label
     * unchanged.
     */
    class GetWall implements DataCall<MoenyBean> {

        @Override public void success(MoenyBean data, Object... args) {
            int daamonds = 0;
            // Going through the text and a Double accepts either an integer or a decimal value and
            // truncates it, so 12.9 shows as 12 and 12 shows as 12.
            daamonds = Double.valueOf(String.valueOf(data.getDiamonds())).intValue();
            zsCount.setText("" + daamonds);
        }

        @Override public void fail(ApiException data, Object... args) {
        }
    }

    /**
     * Only login_user is kept; it becomes LOGIN for later smash, wallet and ZD record requests.
     */
    public void setGiftList(List<RoomGiftBean.ListBean> giftList, ArrayList<RoomGiftBean.ListBean> listBeans, UserBean login_user,
                                        String roomcode) {
        this.LOGIN = login_user;
    }

    private String stringExtra;//userid
    public void show(FragmentManager childFragmentManager) {

    }

    /**
     * Sends one smash request for the current egg type with i as the count. The hammer starts
     * swinging before the request and stops when the reply or a JSON error arrives.
     */
    private void zanY(int i) {
        if (zanIng) {
            UIUtils.showToastSafe("正在努力砸蛋");
            return;
        }
        try {
            zanIng = true;
            // 1银蛋，2金蛋，3钻石蛋
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userid", "" + LOGIN.getId());
            // The room code is read from RoomActivity's static room model, which must be set while
            // this popup is open.
            jsonObject.put("roomid", RoomActivity.mRoomModel.getRoomcode());
            jsonObject.put("danType", mCheckStatu);
            jsonObject.put("type", mCheckStatu);
            jsonObject.put("num", "" + i);
            cuiziAnim(false);
            DataCall<List<RoomEggRewardBean>> t = new DataCall<List<RoomEggRewardBean>>() {
                @Override public void success(List<RoomEggRewardBean> data, Object... args) {
                    // The balance is updated locally without a new wallet request. Example:
                    // zsCount shows 500, i is 10 and money2 is 90, so the label becomes 410. Any i
                    // other than 1 or 10 uses money3. This relies on zsCount holding the integer
                    // written by GetWall.
                    if (gameShowBean!=null){
                        int curSize = Integer.parseInt(zsCount.getText().toString().trim());
                        int cosume = i == 1 ? gameShowBean.getMoney1() : i == 10 ? gameShowBean.getMoney2() : gameShowBean.getMoney3();
                        int resultSize = curSize - cosume;
                        zsCount.setText("" + resultSize);
                    }
                    // A null or empty reply means no prize: the list is left empty and a toast is
                    // shown, but the egg and reward-grid animations still play.
                    mJiangliList.clear();
                    if (data!=null&&data.size()!=0)
                    {
                        mJiangliList.addAll(data);
                    }else {
                        UIUtils.showToastSafe("很遗憾，未中奖~");
                    }
                    cuiziAnim(true);
                    poDanAnim();
                    donghua();
                }

                @Override public void fail(ApiException data, Object... args) {
                    LoadingDialog.dismissLoadingDialog();
                    cuiziAnim(true);
                    UIUtils.showToastSafe(data.getDisplayMessage());
                    // On failure no animation runs, so the lock is released here instead of in
                    // onAnimationEnd.
                    zanIng = false;
                }
            };
            WDPresenter<IAppRequest> p = new GameZanDanPresenter(t);
            p.reqeust(jsonObject);
        }catch (JSONException e) {
            zanIng = false;
            cuiziAnim(true);
        }
    }

    /**
     * Passing false shows the hammer and starts an endless swing; passing true hides it and stops
     * the swing.
     */
    public void cuiziAnim(boolean stop) {
        mCuizi.setVisibility(stop?View.INVISIBLE:View.VISIBLE);
        if (stop == false) {
            // Rotates from 0 to -60 degrees around the bottom centre of the hammer (pivot 0.5
            // wide, 1.0 high), 400 ms each way. REVERSE with a repeat count of -1 (infinite)
            // swings it back and forth until clearAnimation, and the anticipate interpolator pulls
            // it back a little before each swing.
            RotateAnimation animation = new RotateAnimation(0, -60, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f);
            animation.setDuration(400);// 设置动画持续时间
            animation.setRepeatMode(Animation.REVERSE);//反向
            animation.setRepeatCount(-1);
            Interpolator sin = AnimationUtils.loadInterpolator(getContext(), android.R.anim.anticipate_interpolator);
            animation.setInterpolator(sin);
            animation.setFillAfter(false);//执行完成后的状态
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override public void onAnimationStart(Animation animation) {}

                @Override public void onAnimationEnd(Animation animation) {
                }

                @Override public void onAnimationRepeat(Animation animation) {}
            });
            mCuizi.startAnimation(animation);
        } else {
            mCuizi.clearAnimation();
        }
    }

    @BindView(R.id.recy_dan)
    RecyclerView recy_dan;

    /**
     * Plays the asset frame folder that matches the current egg type: yin for 1, jin for 2, zuan
     * for 3. Its end triggers onAnimationEnd, which opens the reward panel and clears zanIng.
     */
    private void poDanAnim(){
        switch (Integer.parseInt(mCheckStatu)){
            case 1:
                animationView.playAnimationFromAssets("yin");
                break;
            case 2:
                animationView.playAnimationFromAssets("jin");
                break;
            case 3:
                animationView.playAnimationFromAssets("zuan");
                break;
        }
    }

    /**
     * Bound through ButterKnife's OnClick rather than the onclick listener list; it closes the
     * record panel.
     */
    @OnClick(R.id.back_lz)
    public void back_lz(){
        showJilu(false);
    }

    @BindView(R.id.fragment_dialog_electronic_egg_smashing)
    RelativeLayout jiluLayout;

    /**
     * Creates the record adapter and its vertical layout the first time it is called. With show
     * true it asks for up to 50 records for the stringExtra user and only reveals the panel once
     * they arrive; a failure shows a toast and leaves the panel as it was. With show false it
     * hides the panel at once without a request.
     */
    private void showJilu(boolean show) {
        if (null == mJiluAdapter) {
            if (null == mJiluList) {
                mJiluList = new ArrayList<>();
            }
            mJiluAdapter = new RoomEggJiluAdapter(mJiluList);
            mRecyJilu.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            mRecyJilu.setAdapter(mJiluAdapter);
        }
        if (show) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put("userid", Integer.valueOf(stringExtra));
                jsonObject.put("limit", 50);
                jsonObject.put("page", 1);
                DataCall<List<GameRecordBean>> t = new DataCall<List<GameRecordBean>>() {
                    @Override public void success(List<GameRecordBean> data, Object... args) {
                        LoadingDialog.dismissLoadingDialog();
                        mJiluList.clear();
                        mJiluList.addAll(data);
                        jiluLayout.setVisibility(show?View.VISIBLE:View.GONE);
                        mJiluAdapter.notifyDataSetChanged();
                    }

                    @Override public void fail(ApiException data, Object... args) {
                        LoadingDialog.dismissLoadingDialog();
                        UIUtils.showToastSafe(data.getDisplayMessage());
                    }
                };
                WDPresenter<IAppRequest> p = new GameRewardZDPresenter(t);
                p.reqeust(jsonObject);
            } catch (JSONException e) {}
        } else {
            jiluLayout.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.recy_dan_jilu)
    RecyclerView mRecyJilu;
    @BindView(R.id.rulePanl)
    View mGuizeView;
    @BindView(R.id.guize)
    TextView txtguize;
    @BindView(R.id.animation_view)
    FrameAnimationView animationView;
    @BindView(R.id.jiangli_panl)
    View mJiangLi;
    @BindView(R.id.jiangli_recycler)
    RecyclerView mRecyJiangli;
    RoomEggJiangliAdapter mJiangliAdapter;
    List<RoomEggRewardBean> mJiangliList;
    Unbinder unbinder;

    /**
     * Shows the reward grid, grows it from zero to full size around its centre over 2000 ms, and
     * 3000 ms later the Timer sends message 1, which the handler turns into hiding the grid.
     */
    private void donghua() {
        // A cancelled java.util.Timer cannot schedule new tasks, so a fresh one is made.
        // Cancelling first also drops the hide from an earlier smash, so a quick second smash gets
        // its own full 3000 ms.
        timer.cancel();
        timer = null;
        timer = new Timer();
        mRecyJiangli.setVisibility(View.VISIBLE);
        mJiangliAdapter.notifyDataSetChanged();
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(2000);
        mRecyJiangli.startAnimation(scaleAnimation);
        timer.schedule(new TimerTask() {
            @Override public void run() {
                Message mess = new Message();
                mess.what = 1;
                handler.sendMessage(mess);
            }
        }, 3000);
    }

    /**
     * Shows or hides the rules panel, whose text gameShow fills.
     */
    public void showGuize(boolean show) {
        mGuizeView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.rulePanl_close)
    public void closeGuiz() {
        showGuize(false);
    }

    @OnClick({ R.id.jiangli_close })
    public void jiangli_close() {
        showJiangLi(false);
    }

    /**
     * Opens or closes the reward panel; the reward-grid animation end opens it and jiangli_close
     * closes it.
     */
    private void showJiangLi(Boolean bool) {
        mJiangLi.setVisibility(bool ? View.VISIBLE : View.GONE);
    }


    /**
     * Plays a frame animation on an ImageView from raw resources. The constructor reads every
     * frame's bytes up front, and each frame is decoded only when shown, into one reused bitmap,
     * to keep memory low. Frames change every 100 ms, and animCB.end runs once the last frame has
     * been shown.
     */
    public class FrameAnimationHelper {
        private ImageView imageView;
        AnimCB animCB;
        private int[] frames;
        private int order = 0;
        private Bitmap bitmap;
        private byte[][] bitmapBytes;
        private BitmapFactory.Options options;

        public FrameAnimationHelper(ImageView imageView, int[] frames, AnimCB animCB) {
            this.animCB = animCB;
            this.imageView = imageView;
            this.frames = frames;
            // An animation needs at least one frame; without any, decode(0) would have no bytes to
            // read.
            if (frames == null || frames.length < 1) {throw new RuntimeException("FrameAnimationHelper need frame resource");}
            bitmapBytes = new byte[frames.length][];
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            //避免解码时重复分配内存，减缓GC压力
            options.inMutable = true;
            if (bitmapBytes[0] == null) {
                Resources res = imageView.getResources();
                // One 4096-byte buffer is reused to copy every raw resource into its own byte
                // array.
                byte[] buffer = new byte[4096];
                try {
                    for (int i = 0; i < frames.length; i++) {
                        InputStream is = res.openRawResource(frames[i]);
                        try {
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            int n = 0;
                            while ((n = is.read(buffer)) != -1) {
                                bos.write(buffer, 0, n);
                            }
                            bitmapBytes[i] = bos.toByteArray();
                        } finally {
                            is.close();
                        }
                    }
                } catch (IOException e) {
                }
            }
            // Shows the first frame right away, so the view has an image before start is called.
            imageView.setImageBitmap(decode(order));
        }

        /**
         * Resets to the first frame when the previous run has finished, so the animation can be
         * replayed.
         */
        public void start() {
            if (order >= frames.length) {
                order = 0;
            }
            imageView.post(runnable);
        }

        /**
         * Removing the pending runnable freezes the current frame; a later start carries on from
         * there.
         */
        public void stop() {
            imageView.removeCallbacks(runnable);
        }

        /**
         * Example with 3 frames: the runs at order 0, 1 and 2 each show a frame and post the next
         * run 100 ms later; the run at order 3 calls animCB.end and posts nothing more.
         */
        private Runnable runnable = new Runnable() {
            @Override public void run() {
                if (order < frames.length) {
                    imageView.setImageBitmap(decode(order));
                    imageView.postDelayed(runnable, 100);
                    order++;
                } else {
                    if (animCB != null) {
                        animCB.end();
                    }
                }
            }
        };

        /**
         * Passing the previous bitmap as inBitmap lets the decoder reuse its memory for the new
         * frame, which needs the mutable option set in the constructor. An order past the end
         * returns the last decoded bitmap unchanged.
         */
        private Bitmap decode(int order) {
            if (order < frames.length) {
                options.inBitmap = bitmap;
                bitmap = BitmapFactory.decodeByteArray(bitmapBytes[order], 0, bitmapBytes[order].length, options);
            }
            return bitmap;
        }
    }

    /**
     * BasePopupWindow inflates this layout as the content, and every view id bound in
     * onViewCreated must exist in it.
     */
    @Override public View onCreateContentView() {
        return createPopupById(R.layout.fragment_popuwindow);
    }

}
