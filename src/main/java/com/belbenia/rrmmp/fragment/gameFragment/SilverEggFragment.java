/*
 * Runs a three-button game screen. Tapping silver_za1, silver_za10 or silver_za100 sends one
 * request with a count of 1, 10 or 100 while two animations play. Once the request succeeds, a
 * frame sequence plays on mDan and a dialog opens. zan() starts the mCuizi swing through anim()
 * and the mDan background frames through anim2(), then hands a JSON body to a presenter whose
 * DataCall writes the shared flags. The swing listener reads those flags on each repeat, so the
 * outcome is acted on only at a swing boundary, not when the response arrives.
 */
package com.belbenia.rrmmp.fragment.gameFragment;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbenia.common.bean.RoomEggRewardBean;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDFragment;
import com.belbenia.common.core.WDPresenter;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.core.http.IAppRequest;
import com.belbenia.common.util.LoadingDialog;
import com.belbenia.common.util.UIUtils;
import com.belbenia.common.util.view.MyFrameAnimation;
import com.belbenia.rrmmp.activity.RoomActivity;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.presenter.GameZanDanPresenter;
import com.belbenia.rrmmp.presenter.GameZanDanTenPresenter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SilverEggFragment extends WDFragment implements View.OnClickListener {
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
    /**
     * Taken from mDan's background by anim2(); it stays null until the first call, which is why
     * isFirst gates the stop() there.
     */
    private AnimationDrawable animaition;
    /**
     * Built on the first successful smash and reused on every later one, so the reflection frame
     * lookup runs once per fragment instance.
     */
    MyFrameAnimation animationDrawable1;

    /**
     * False until anim2() has run once; afterwards it tells anim2() that animaition exists and
     * must be stopped before restarting.
     */
    private boolean isFirst;

    private LinearLayout linearLayout;
    private RecyclerView mRecycle_silver;
    /**
     * Cleared and refilled with the response list on each successful request.
     */
    List<RoomEggRewardBean> mJiangliList = new ArrayList<>();

    /**
     * Set at the start of zan() and cleared by the fail callback, by the swing listener when a
     * failed round stops, or by the end of the frame sequence; while set, zan() refuses new taps.
     */
    boolean zanIng = false;
    /**
     * Outcome of the latest response; the swing listener reads it to choose between the frame
     * sequence and a plain stop.
     */
    boolean isSuccess = false;
    /**
     * Starts true, goes false when anim() begins a swing, and becomes true again when either
     * callback fires; the swing listener acts only while it is true.
     */
    boolean zanStop = true;

    /**
     * The arguments bundle is empty; the fragment reads nothing from it.
     */
    public static SilverEggFragment newInstance() {

        Bundle args = new Bundle();

        SilverEggFragment fragment = new SilverEggFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getPageName() {
        return "银色Fragment";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_silver_egg;
    }

    @Override
    protected void initView() {
        // All three buttons share this fragment as listener, and onClick routes by view id; any
        // other id is ignored.
        silver_za1.setOnClickListener(this);
        silver_za10.setOnClickListener(this);
        silver_za100.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.silver_za1) {
            zan(1);
        } else if (v.getId() == R.id.silver_za10) {
            zan(10);
        } else if (v.getId() == R.id.silver_za100) {
            zan(100);
        }
    }

    /**
     * The count i goes into "num" as a string, so for example 100 becomes "100", with danType
     * fixed at "1". The animations start before the request is sent so they run while the response
     * is pending.
     */
    private void zan(int i) {
        // Guards against a second request while one round is still pending or animating.
        if (zanIng) {
            UIUtils.showToastSafe("正在努力砸蛋");
            return;
        }
        try {
            // Set before anything else so a tap during the rest of this round hits the guard
            // above.
            zanIng = true;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userid", LOGIN_USER.getId());
            jsonObject.put("roomid", RoomActivity.mRoomModel.getRoomcode());
            jsonObject.put("danType", "1");
            jsonObject.put("num", "" + i);
            // anim() must run before any callback can fire, since it resets zanStop to false; a
            // callback that set zanStop first would have it overwritten.
            anim();
            anim2();
            WDPresenter<IAppRequest> preseter;
            // success leaves zanIng set, because the round is not finished until the frame
            // sequence ends; fail clears it at once and also dismisses the loading dialog and
            // shows the server message.
            DataCall<List<RoomEggRewardBean>> dataCall = new DataCall<List<RoomEggRewardBean>>() {
                @Override
                public void success(List<RoomEggRewardBean> data, Object... args) {
                    mJiangliList.clear();
                    mJiangliList.addAll(data);
                    zanStop = true;
                    isSuccess = true;
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    LoadingDialog.dismissLoadingDialog();
                    UIUtils.showToastSafe(data.getDisplayMessage());
                    zanIng = false;
                    isSuccess = false;
                    zanStop = true;
                }
            };
            // Only a count of 10 uses the ten presenter. 1 and 100 use the single presenter, which
            // reads the count from "num".
            if (i != 10) {
                preseter = new GameZanDanPresenter(dataCall);
            } else {
                preseter = new GameZanDanTenPresenter(dataCall);
            }
            preseter.reqeust(jsonObject);
        } catch (JSONException e) {
            zanIng = false;
            isSuccess = false;
        }

    }

    /**
     * poDanAnim passes Boolean.TRUE, a boxed value that matches this overload exactly without
     * unboxing, so this is the one that inflates the layout, keeps linearLayout and
     * mRecycle_silver in fields and shows the dialog.
     */
    private void showDialog(Boolean b) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_silver_dialog_layout, null, false);
        linearLayout = view.findViewById(R.id.linear_lz_item);
        mRecycle_silver = view.findViewById(R.id.recy_jiangli_silver);
        AlertDialog.Builder builderlz = new AlertDialog.Builder(getActivity());
        builderlz.setView(view);
        builderlz.show();
    }

    /**
     * Uses the linearLayout found by showDialog(Boolean). A call with a primitive true resolves
     * to this overload, not the one that builds the dialog.
     */
    private void showDialog(boolean show) {
        linearLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Swings mCuizi 60 degrees counter-clockwise about its bottom-centre point (0.5 of width, 1.0
     * of height) and back, 400 ms each way, with no end. Each 400 ms half-swing fires
     * onAnimationRepeat, so a response is acted on at most about 400 ms after it arrives.
     */
    public void anim() {
        // Clears any stale true from the previous round so the first repeat does not stop the new
        // swing before a response exists.
        zanStop = false;
        final ImageView cuizi = mCuizi;
        Animation animation = new RotateAnimation(
                0.0f,
                -60.0f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                1.0f);
        animation.setDuration(400);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);    //-1 for infinite repetition
        animation.setInterpolator(AnimationUtils.loadInterpolator(getContext(),
                android.R.anim.anticipate_interpolator));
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
                // On success, zanStop is set false again so that a further repeat cannot start
                // poDanAnim a second time. On failure, only the swing stops, because the fail
                // callback has already shown the message.
                if (zanStop) {
                    //执行捶蛋动画
                    if (isSuccess) {
                        cuizi.clearAnimation();
                        zanStop = false;
                        poDanAnim();
                    } else {
                        cuizi.clearAnimation();
                        zanIng = false;
                    }
                }
            }
        });
        cuizi.startAnimation(animation);

    }


    private void anim2() {


        // From the second call onward, the previous one-shot run is stopped first, and the method
        // continues only once it no longer reports running.
        if (isFirst) {
            //第二次砸蛋
            animaition.stop();
            boolean running = animaition.isRunning();
            if (running) {
                return;
            }
        }
        //第一次砸蛋
        mDan.setBackgroundResource(R.drawable.silver_item_dh);
        animaition = (AnimationDrawable) mDan.getBackground();
        // One-shot means the sequence plays once and stays on its last frame until the next
        // anim2() call.
        animaition.setOneShot(true);
        animaition.start();

        isFirst = true;
    }

    //破蛋动画
    private void poDanAnim() {
        if (animationDrawable1 == null) {
            animationDrawable1 = new MyFrameAnimation();
            // onStart makes sure the swing is gone before the frames show. onEnd finishes the
            // round by clearing zanIng, opening the dialog and rewinding to frame 0 so the next
            // play starts cleanly.
            animationDrawable1.setOnFrameAnimationListener(new MyFrameAnimation.OnFrameAnimationListener() {
                @Override
                public void onStart() {
                    // 开始动画
                    mCuizi.clearAnimation();
                }

                @Override
                public void onEnd() {
                    zanIng = false;
                    showDialog(Boolean.TRUE);
                    animationDrawable1.stop();
                    animationDrawable1.selectDrawable(0);
                }
            });

            // Frames come from R.mipmap fields looked up by name, "duan0" through "duan14", at 200
            // ms each; with all 15 present the sequence lasts 3000 ms. A missing name is logged
            // and skipped, which shortens the sequence.
            for (int i = 0; i < 15; i++) {
                // 注意这里有try catch
                try {
                    Field field = R.mipmap.class.getDeclaredField("duan" + i);
                    int resourceId = field
                            .getInt(R.mipmap.class);
                    Drawable drawable = getContext().getResources().getDrawable(
                            resourceId);
                    animationDrawable1.addFrame(drawable, 200);
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }


        }
        // Set on every call, not only at construction, so a reused instance also plays once.
        animationDrawable1.setOneShot(true);
        mDan.setImageDrawable(animationDrawable1);
        animationDrawable1.start();
    }
}
