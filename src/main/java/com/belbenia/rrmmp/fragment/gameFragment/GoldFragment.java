/*
 * Runs the gold egg round: a tap sends a request with num 1, 10 or 100, while gold_CZ swings and
 * gold_dan plays a background animation until the server answers. zanIng blocks new taps until a
 * round ends, zanStop marks that a reply arrived, and isSuccess picks the ending. All three are
 * read by the swing's repeat listener. On the next repeat after a reply, success starts the
 * one-shot frame animation, whose end clears zanIng, and failure just stops the swing. Rewards
 * from a successful reply are kept in mGoldJiangliList.
 */
package com.belbenia.rrmmp.fragment.gameFragment;

import android.animation.ValueAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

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
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.GameZanDanPresenter;
import com.belbenia.rrmmp.presenter.GameZanDanTenPresenter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GoldFragment extends WDFragment implements View.OnClickListener {
    @BindView(R2.id.gold_za1)
    ImageView gold_za1;
    @BindView(R2.id.gold_za10)
    ImageView gold_za10;
    @BindView(R2.id.gold_za100)
    ImageView gold_za100;
    @BindView(R2.id.gold_CZ)
    ImageView gold_CZ;
    @BindView(R2.id.gold_dan)
    ImageView gold_dan;
    /**
     * True from the start of a request until the round's final animation ends or the request
     * fails; taps made meanwhile only show a toast.
     */
    boolean zanIng = false;
    /**
     * Latest reply's outcome, consulted by the swing listener only after zanStop becomes true.
     */
    boolean isSuccess = false;
    /**
     * False while waiting for a reply, true once one arrives; the swing listener acts only when it
     * is true.
     */
    boolean zanStop = true;
    /**
     * Holds the rewards of the latest successful reply only.
     */
    List<RoomEggRewardBean> mGoldJiangliList = new ArrayList<>();
    /**
     * Created on the first successful round and reused, so its frames are looked up once.
     */
    MyFrameAnimation animationDrawable1;
    @Override
    public String getPageName() {
        return "金色Fragment";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gold;
    }

    @Override
    protected void initView() {
        gold_za1.setOnClickListener(this);
        gold_za10.setOnClickListener(this);
        gold_za100.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.gold_za1) {
            zan(1);
        } else if (v.getId() == R.id.gold_za10) {
            zan(10);
        } else if (v.getId() == R.id.gold_za100) {
            zan(100);
        }
    }
    /**
     * i is 1, 10 or 100, sent as "num". Only 10 uses GameZanDanTenPresenter; 1 and 100 use
     * GameZanDanPresenter.
     */
    private void zan(int i) {
        if (zanIng) {
            UIUtils.showToastSafe("正在努力砸蛋");
            return;
        }
        try {

            // Set first so a tap during the request is rejected by the guard above.
            zanIng = true;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userid", LOGIN_USER.getId());
            jsonObject.put("roomid", RoomActivity.mRoomModel.getRoomcode());
            // Unlike DiamondFragment, the body carries no danType key.
            jsonObject.put("num", "" + i);
            // Animations start before the request so they run during the wait.
            anim();
            anim2();
            DataCall<List<RoomEggRewardBean>> dataCall = new DataCall<List<RoomEggRewardBean>>() {
                @Override
                public void success(List<RoomEggRewardBean> data, Object... args) {
                    // Clear then add replaces the previous round's rewards instead of accumulating
                    // them.
                    mGoldJiangliList.clear();
                    mGoldJiangliList.addAll(data);
                    // The swing keeps going until its next repeat reads these flags, up to one 800
                    // ms half-cycle later.
                    zanStop = true;
                    isSuccess = true;
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    LoadingDialog.dismissLoadingDialog();
                    UIUtils.showToastSafe(data.getDisplayMessage());
                    // Released immediately, so another tap is accepted before the swing reaches
                    // its next repeat.
                    zanIng = false;
                    isSuccess = false;
                    zanStop = true;
                }
            };
            WDPresenter<IAppRequest> dice;
            if (i != 10) {

                dice = new GameZanDanPresenter(dataCall);
            } else {
                dice = new GameZanDanTenPresenter(dataCall);
            }
            dice.reqeust(jsonObject);

        } catch (JSONException e) {
            // All puts precede anim(), so on this path no animation or request has started;
            // clearing zanIng re-enables taps.
            zanIng = false;
            isSuccess = false;
        }
    }
    /**
     * Rocks gold_CZ from 0 to -45 degrees around a pivot at half its width and its bottom edge,
     * 800 ms per swing, reversing and repeating indefinitely until the repeat listener clears it.
     */
    public void anim() {
        // Reset so a true value left from the previous round does not stop this swing on its first
        // repeat.
        zanStop = false;
        final View v = gold_CZ;
        RotateAnimation rotateAnimation = new RotateAnimation(0, -45, 1, 0.5f, 1, 1f);
        rotateAnimation.setDuration(800); //设置动画持续时间
        rotateAnimation.setRepeatMode(ValueAnimator.REVERSE);
        rotateAnimation.setRepeatCount(ValueAnimator.INFINITE);
        // The anticipate interpolator makes each swing back up slightly before moving forward.
        Interpolator interpolator = AnimationUtils.loadInterpolator(getContext(), android.R.anim.anticipate_interpolator);
        rotateAnimation.setInterpolator(interpolator);
        //不停留在最后状态
        rotateAnimation.setFillAfter(false);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Evaluated once per repeat, so the swing always stops at a repeat boundary.
                if (zanStop) {
                    if (isSuccess) {
                        v.clearAnimation();
                        // Reset before the frame animation so the next round starts with the flag
                        // false.
                        zanStop = false;
                        poDanAnim();
                    } else {
                        // Failure path: the swing stops and the round ends without the frame
                        // animation.
                        v.clearAnimation();
                        zanIng = false;
                    }
                }
            }
        });
        v.startAnimation(rotateAnimation);
    }


    private void anim2() {
        // The cast below requires R.drawable.gamediamond to be an animation-list; the drawable is
        // held only in a local variable.
        gold_dan.setBackgroundResource(R.drawable.gamediamond);
        AnimationDrawable animaition = (AnimationDrawable) gold_dan.getBackground();
        animaition.start();
    }
    /**
     * Lazily builds the frame animation from mipmap fields duan0 to duan14, found by reflection,
     * at 200 ms each, for 3000 ms in total. A name that cannot be found is printed and skipped,
     * shortening the sequence.
     */
    private void poDanAnim() {
        if (animationDrawable1 == null) {
            animationDrawable1 = new MyFrameAnimation();

            animationDrawable1.setOnFrameAnimationListener(new MyFrameAnimation.OnFrameAnimationListener() {
                @Override
                public void onStart() {
                    // Clears the swing once the frames begin, in case it is still attached.
                    gold_CZ.clearAnimation();
                }

                @Override
                public void onEnd() {
                    // A successful round releases the tap guard here, after the last frame.
                    zanIng = false;
                    animationDrawable1.stop();
                    // Rewinding to frame 0 lets the next round replay from the start.
                    animationDrawable1.selectDrawable(0);
                }

            });
            final int length = 15;
            for (int i = 0; i < length; i++) {
                Field field = null;
                try {
                    field = R.mipmap.class.getDeclaredField("duan" + i);
                    int ints = field.getInt(R.mipmap.class);
                    Drawable drawable = getContext().getResources().getDrawable(ints);
                    animationDrawable1.addFrame(drawable, 200);
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        animationDrawable1.setOneShot(true);
        // Drawn as the image over the background animation from anim2.
        gold_dan.setImageDrawable(animationDrawable1);
        animationDrawable1.start();
    }
}
