/*
 * Renders one microphone seat in a voice room from a RoommoodModel: avatar, nickname, seat number
 * badge, charm value, frame image, speaking wave and a blocked-mic marker. The public setData
 * posts its work to the view's message queue, so every field update happens on a later UI pass
 * rather than inside the caller. The list filled by maibi is shared state that the posted runnable
 * reads when it runs, so a maibi call made right after setData is already applied when the seat is
 * drawn. Clicks and long clicks are reported through EventBus instead of callbacks.
 */
package com.belbenia.rrmmp.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbenia.common.bean.MaiWeiClickEvent;
import com.belbenia.common.bean.RoomChatClickEvent;
import com.belbenia.common.bean.RoommoodModel;
import com.belbenia.common.util.view.MyFrameAnimation;
import com.belbenia.rrmmp.activity.RoomActivity;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.third.FImageView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MicPosView extends LinearLayout {


    private Context mContext;
    private View mRootView;
    /**
     * Mic ids to mark with the ban icon; replaced by maibi and matched against the item's mic id
     * in setData.
     */
    List<String> bimai = new ArrayList<>();

    private LinearLayout mM;
    private LinearLayout mMain;
    private RelativeLayout mMain2;
    private ImageView mWave;
    private RelativeLayout mTop;
    private SimpleDraweeView mMicBg;
    private SimpleDraweeView mMicBgImage;
    private ImageView mMicBan;
    private RelativeLayout mMeiliLayout;
    private TextView mMeili;
    private FImageView mEmoji;
    private TextView mNickname;
    private TextView maiPos;

    public MicPosView(Context context) {
        super(context);
        init(context);
    }

    public MicPosView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Attaching to this view means every findViewById below searches the inflated seat layout.
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.view_mic_pos, this, true);
        mM = findViewById(R.id.m);
        mMain = findViewById(R.id.main);
        mMain2 = findViewById(R.id.main2);
        mWave = findViewById(R.id.wave);
        mTop = findViewById(R.id.top);
        mMicBg = findViewById(R.id.micBg);
        mMicBgImage = findViewById(R.id.micBg_image);
        mMicBan = findViewById(R.id.micBan);
        mMeiliLayout = findViewById(R.id.meiliLayout);
        mMeili = findViewById(R.id.meili);
        mEmoji = findViewById(R.id.emoji);
        mNickname = findViewById(R.id.nickname);
        maiPos = findViewById(R.id.tv_pos);
    }

    /**
     * Everything runs inside post, so the item and position are read later; the caller must not
     * rely on the views being updated when this returns.
     */
    public void setData(final RoommoodModel item, final int position) {
        post(new Runnable() {
            @Override
            public void run() {
                // Makes the seat visible again on each bind, which undoes any INVISIBLE set by a
                // parent container.
                setVisibility(VISIBLE);
                // Held as Object because Glide accepts either a drawable resource id or an image
                // URL string, and the branches below pick one of the two.
                Object bg = R.mipmap.ma_room;
                String name = "号麦";
                // Only seat index 10 with a boss item gets the alternate label; a boss item at any
                // other position keeps the default.
                if (position == 10 && item.isBoss()) {
                    name = "大咖麦";
                }
                boolean meili = false;
                int text_color = R.color.white;
                // Cleared first so an empty or locked seat does not keep the long-click handler
                // from a previous occupant.
                mMain2.setOnLongClickListener(null);
                //麦位已关闭
                if (Integer.parseInt(item.getSwitchstatus()) == 2) {
                    bg = R.mipmap.im_mic_lock;
                    if (item.isBoss()) {
                        bg = R.mipmap.close_mic_boss;
                        text_color = R.color.boss;
                    }

                    maiPos.setBackgroundResource(R.drawable.circle_pos);
                    //是否有人
                } else if (Integer.parseInt(item.getUserswitchstatus()) == 1) {
                    if (item.getMaiUser() != null) {
                        // An empty picture string falls back to the default head resource;
                        // otherwise the URL string is loaded.
                        bg = item.getMaiUser().getPic().length() == 0 ? Integer.valueOf(R.mipmap.heard) : item.getMaiUser().getPic();
                        name = item.getMaiUser().getName();
                        // Charm is shown only when the room-wide charm status, read from a static
                        // on RoomActivity, parses to 0 and the seat has a user.
                        meili = Integer.parseInt(RoomActivity.mRoomModel.getChamStatus()) == 0;
                    }
                    if (item.isBoss()) {
                        text_color = R.color.boss;
                    }
                    // Copied into an effectively final local so the long-click listener below can
                    // capture it.
                    String finalName = name;

                    // Sex "1" and "2" choose the gendered badge backgrounds; any other value, a
                    // null sex or no user uses the plain circle.
                    if (item.getMaiUser() != null && item.getMaiUser().getSex() != null) {
                        if (item.getMaiUser().getSex().equals("1")) {
                            //男生
                            maiPos.setBackgroundResource(R.drawable.circle_pos_man);
                        } else {
                            if (item.getMaiUser().getSex().equals("2")) {
                                //女生
                                maiPos.setBackgroundResource(R.drawable.circle_pos_woman);
                            } else {
                                maiPos.setBackgroundResource(R.drawable.circle_pos);

                            }
                        }

                    } else {
                        maiPos.setBackgroundResource(R.drawable.circle_pos);
                    }

                    /**
                     *长按发送聊天消息
                     */
                    mMain2.setOnLongClickListener(new OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            EventBus.getDefault().post(new RoomChatClickEvent(true, finalName));
                            return true;
                        }
                    });
                    maiPos.setVisibility(VISIBLE);
                    //没人
                } else {
                    bg = R.mipmap.ma_room;
                    if (item.isBoss()) {
                        bg = R.mipmap.bossma_room;
                        text_color = R.color.boss;
                    }
                    maiPos.setBackgroundResource(R.drawable.circle_pos);

                }
                if (item.isBoss()) {
                    maiPos.setTextColor(mContext.getResources().getColor(R.color.boss));
                } else {
                    maiPos.setTextColor(Color.parseColor("#ffffff"));

                }
                // Boss seats show a fixed label; others show a 1-based number, so position 0
                // displays "1".
                maiPos.setText(item.isBoss() ? "咖" : (position + 1) + "");
                mMeiliLayout.setVisibility(meili ? VISIBLE : GONE);
                if (meili) {
                    mMeili.setText(item.getMaiUser().getCharmvalue() + "");
                }
                mNickname.setText(name);

                // Glide is skipped when the hosting activity is finishing or destroyed.
                if (!isDestory(mContext)) {
                    Glide.with(mContext)
                            .load(bg)
                            .apply(new RequestOptions().circleCrop())
                            .into(mMicBg);

                    // With no user on the seat the frame image is loaded with a null model.
                    Glide.with(mContext)
                            .load(item.getMaiUser() != null ? item.getMaiUser().getPictureframe() : null)
                            .into(mMicBgImage);
                }


                mNickname.setTextColor(mContext.getResources().getColor(text_color));

                mMain2.setOnClickListener(v -> EventBus.getDefault().post(new MaiWeiClickEvent(position)));
                // The wave animation is built once per view and then reused across binds.
                if (mWave.getDrawable() == null) {
                    set(mContext, mWave);
                }
                // The cast holds because set is the only code here that gives mWave a drawable.
                MyFrameAnimation animation = (MyFrameAnimation) mWave.getDrawable();
                mWave.setVisibility(item.isSpeak() ? VISIBLE : INVISIBLE);
                // A match shows the ban icon and stops the loop; each earlier non-match sets it
                // GONE first. With list ["a","b"] and mic id "b", the first pass hides it and the
                // second shows it.
                if (bimai != null && bimai.size() != 0) {
                    for (int i = 0; i < bimai.size(); i++) {
                        if (bimai.get(i).equals(item.getMaiId())) {
                            mMicBan.setVisibility(VISIBLE);
                            break;
                        } else {
                            mMicBan.setVisibility(GONE);
                        }
                    }
                } else {
                    mMicBan.setVisibility(GONE);
                }


                if (item.isSpeak()) {
                    animation.start();
                } else {
                    animation.stop();
                }


                //玩法表情
                String emo = item.readEmoji();
                // An empty emoji string hides the emoji view.
                if (emo.length() == 0) {
                    mEmoji.setVisibility(GONE);
                } else {
                    Log.e("emoji", emo);
                    mEmoji.setEmoji(emo, true);
                }


            }
        });

    }

    /**
     * 是否已销毁
     */
    private boolean isDestory(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return true;
            }
            // The version check guards isDestroyed, which needs API level 17.
            if (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()) {
                return true;
            }
            return false;
        }
        return false;
    }


    /**
     * Replaces the ban list; a null or empty argument leaves it empty, which hides the ban icon on
     * the next bind.
     */
    public void maibi(List<String> type) {
        bimai.clear();
        if (type != null) {
            if (type.size() != 0) {
                bimai.addAll(type);
            }
        }

    }

    //加载说话波纹帧动画
    private void set(Context c, ImageView imageView) {
        MyFrameAnimation frameAnimation = new MyFrameAnimation();

        frameAnimation.setOnFrameAnimationListener(new MyFrameAnimation.OnFrameAnimationListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {
                // When a run ends it rests on the final frame.
                frameAnimation.selectDrawable(frameAnimation.getNumberOfFrames() - 1);
            }
        });

        for (int i = 0; i < 50; i++) {
            Field f = null;
            try {
                f = R.mipmap.class.getDeclaredField("shuohua_000" + i);
                // The field is static, so the object passed to getInt is ignored.
                int id = f.getInt(R.mipmap.class);
                Drawable drawable = c.getResources().getDrawable(id);
                // Each frame lasts 50 ms, so a full 50-frame cycle takes 2.5 s.
                frameAnimation.addFrame(drawable, 50);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        frameAnimation.setOneShot(false);
        imageView.setImageDrawable(frameAnimation);
    }
}
