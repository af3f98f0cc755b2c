/*
 * Runs the diamond egg round: a tap sends a request with num 1, 10 or 100, while diamond_CZ swings
 * and diamond_dan plays a background animation until the server answers. Three flags coordinate
 * the callbacks. zanIng blocks new taps until a round ends, zanStop tells the repeating swing that
 * a reply arrived, and isSuccess chooses how the round ends. On the next swing repeat after a
 * reply, success starts the one-shot frame animation on diamond_dan, whose end clears zanIng, and
 * failure just stops the swing. Rewards from a successful reply are kept in mDiamondJiangliList.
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

public class DiamondFragment extends WDFragment implements View.OnClickListener {
    @BindView(R2.id.diamond_za1)
    ImageView diamond_za1;
    @BindView(R2.id.diamond_za10)
    ImageView diamond_za10;
    @BindView(R2.id.diamond_za100)
    ImageView diamond_za100;
    @BindView(R2.id.diamond_CZ)
    ImageView diamond_CZ;
    @BindView(R2.id.diamond_dan)
    ImageView diamond_dan;

    /**
     * True from the start of a request until the round's last animation ends or the request fails;
     * while true, taps only show a toast.
     */
    boolean zanIng = false;
    /**
     * Outcome of the latest reply, read by the swing listener once zanStop is true.
     */
    boolean isSuccess = false;
    /**
     * Set false when a swing starts and true when a reply arrives; the swing listener acts only
     * when it is true.
     */
    boolean zanStop = true;
    /**
     * Replaced, not appended to, on each successful reply.
     */
    List<RoomEggRewardBean> mDiamondJiangliList = new ArrayList<>();
    private AnimationDrawable animaition;
    /**
     * Built on the first successful round and reused afterwards, so the reflective frame lookup
     * happens once.
     */
    MyFrameAnimation animationDrawable1;
    @Override
    public String getPageName() {
        return "钻石";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_diamond;
    }

    @Override
    protected void initView() {
        diamond_za1.setOnClickListener(this);
        diamond_za10.setOnClickListener(this);
        diamond_za100.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.diamond_za1) {
            zan(1);
        } else if (v.getId() == R.id.diamond_za10) {
            zan(10);
        } else if (v.getId() == R.id.diamond_za100) {
            zan(100);
        }
    }
    /**
     * i is 1, 10 or 100, sent as "num" with the diamond egg's danType "3". A value of 10 uses
     * GameZanDanTenPresenter and any other value uses GameZanDanPresenter.
     */
    private void zan(int i) {
        if (zanIng) {
            UIUtils.showToastSafe("正在努力砸蛋");
            return;
        }
        try {

            // Set before anything else so a second tap during this request hits the guard above.
            zanIng = true;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userid", LOGIN_USER.getId());
            jsonObject.put("roomid", RoomActivity.mRoomModel.getRoomcode());
            jsonObject.put("danType", "3");
            jsonObject.put("num", "" + i);
            // Both animations start before the request is sent, so they play while waiting for the
            // reply.
            anim();
            anim2();
            DataCall<List<RoomEggRewardBean>> dataCall = new DataCall<List<RoomEggRewardBean>>() {
                @Override
                public void success(List<RoomEggRewardBean> data, Object... args) {
                    // Clearing first means a 3-item reply after a 10-item one leaves 3 rewards,
                    // not 13.
                    mDiamondJiangliList.clear();
                    mDiamondJiangliList.addAll(data);
                    // This does not stop the swing directly; the listener sees these flags on its
                    // next repeat, at most one 800 ms half-cycle later.
                    zanStop = true;
                    isSuccess = true;
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    LoadingDialog.dismissLoadingDialog();
                    UIUtils.showToastSafe(data.getDisplayMessage());
                    // The guard is released immediately on failure, so a new tap is accepted even
                    // before the swing stops at its next repeat.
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
            // Every put runs before anim(), so when building the body throws, no animation has
            // started and no request was sent; clearing zanIng lets the next tap try again.
            zanIng = false;
            isSuccess = false;
        }
    }
    /**
     * Rocks diamond_CZ between 0 and -45 degrees around a pivot at half its width and its bottom
     * edge (both relative to the view itself). Each swing lasts 800 ms, reverses, and repeats with
     * no limit until the listener clears it.
     */
    public void anim() {
        // Reset so a zanStop left true by the previous round does not end this swing at its first
        // repeat.
        zanStop = false;
        final View v = diamond_CZ;
        RotateAnimation rotateAnimation = new RotateAnimation(0, -45, 1, 0.5f, 1, 1f);
        rotateAnimation.setDuration(800); //设置动画持续时间
        rotateAnimation.setRepeatMode(ValueAnimator.REVERSE);
        rotateAnimation.setRepeatCount(ValueAnimator.INFINITE);
        // The anticipate interpolator pulls back slightly before each swing.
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
                // Checked once per repeat, so the swing ends at a repeat boundary rather than
                // midway through.
                if (zanStop) {
                    if (isSuccess) {
                        v.clearAnimation();
                        // Set back to false before poDanAnim so the flag is not left true for the
                        // next round.
                        zanStop = false;
                        poDanAnim();
                    } else {
                        // Failure ends the round with no frame animation; the swing simply stops.
                        v.clearAnimation();
                        zanIng = false;
                    }
                }
            }
        });
        v.startAnimation(rotateAnimation);
    }


    private void anim2() {
        // Assumes R.drawable.diamondzuan is an animation-list, otherwise the cast below throws;
        // the reference is kept in animaition.
        diamond_dan.setBackgroundResource(R.drawable.diamondzuan);
        animaition = (AnimationDrawable) diamond_dan.getBackground();
        animaition.start();
    }
    /**
     * Builds the one-shot frame animation on first use from mipmap fields duan0 through duan14,
     * looked up by name via reflection, at 200 ms each: 15 frames give 3000 ms. A missing name is
     * printed and skipped, leaving fewer frames.
     */
    private void poDanAnim() {
        if (animationDrawable1 == null) {
            animationDrawable1 = new MyFrameAnimation();

            animationDrawable1.setOnFrameAnimationListener(new MyFrameAnimation.OnFrameAnimationListener() {
                @Override
                public void onStart() {
                    // Clears diamond_CZ again when the frames begin, in case the swing is still
                    // attached.
                    diamond_CZ.clearAnimation();
                }

                @Override
                public void onEnd() {
                    // End of the frame animation is where a successful round releases the tap
                    // guard.
                    zanIng = false;
                    animationDrawable1.stop();
                    // Rewinds to the first frame so the next round starts from duan0.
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
        // Set as the image drawable, so it draws over the background animation started in anim2.
        diamond_dan.setImageDrawable(animationDrawable1);
        animationDrawable1.start();
    }
}
