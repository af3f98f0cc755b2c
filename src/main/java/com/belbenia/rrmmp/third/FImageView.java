/*
 * A SimpleDraweeView that plays an emoji from the app's emoji assets through Glide. setEmoji loads
 * an animation, makes the view visible and can post two delayed runnables: one swaps in a static
 * image and one hides the view. Both runnables read the emoji field that setEmoji sets, and both
 * cast the view's context to Activity. So the view must be built with an Activity context.
 */
package com.belbenia.rrmmp.third;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;

public class FImageView extends SimpleDraweeView {

    public FImageView(Context context) {
        super(context);
    }

    public FImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Asset name that reloadEmojiRunnable loads. For the four special cases setEmoji stores it
     * with ".png" appended.
     */
    String emoji;

    boolean isRemove = false;

    /**
     * Posted by setEmoji when needGone is true. It skips hiding once the Activity is finishing or
     * destroyed.
     */
    Runnable hideRunnable = () -> {
        Activity activity = (Activity) getContext();
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        setVisibility(GONE);
    };

    // 动画播放完后显示静态结果图
    Runnable reloadEmojiRunnable = () -> {
        Activity activity = (Activity) getContext();
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        Glide.with(getContext()).load("file:///android_asset/emoji/default/" + emoji).into(this);
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isRemove = true;
        release();
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        isRemove = true;
        release();
    }

    private void release() {
    }

    /**
     * emoji must be non-null. For example, "bu_emoji_303" loads emoji_303.gif and stores
     * "bu_emoji_303.png". It then posts the static reload at 2000 ms and, if needGone is true,
     * hides the view at 4000 ms. Any unmatched name is loaded as given and hides at 2000 ms.
     */
    public void setEmoji(String emoji, boolean needGone) {
        isRemove = false;
        // The runnables of an earlier emoji would hide this one early or load the earlier image.
        removeCallbacks(hideRunnable);
        removeCallbacks(reloadEmojiRunnable);
        this.emoji = emoji;
        String gifImg = emoji;
        boolean isChange = false;
        String ext = ".png";
        // A prefix test, so both "touzi_emoji_301" and "touzi_emoji_309" share emoji_300.gif.
        if (emoji.startsWith("touzi_emoji_30")) {
            this.emoji = emoji + ext;
            gifImg = "emoji_300.gif";
            isChange = true;
        } else if (emoji.equals("damaoxian_emoji_301") || emoji.equals("zhengxinhua_emoji_301")) {
            this.emoji = emoji + ext;
            gifImg = "emoji_301.gif";
            isChange = true;
        } else if (emoji.equals("bu_emoji_303") || emoji.equals("jiaodao_emoji_303") || emoji.equals("shitou_emoji_303")) {
            this.emoji = emoji + ext;
            gifImg = "emoji_303.gif";
            isChange = true;
        } else if (emoji.startsWith("shuzi_emoji_30")) {
            this.emoji = emoji + ext;
            gifImg = "emoji_304.gif";
            isChange = true;
        }
        // Loads the shared animation for matched names, or the given name itself otherwise.
        Glide.with(getContext()).load("file:///android_asset/emoji/default/" + gifImg).into(this);

        setVisibility(VISIBLE);
        // Matched names get twice as long: 2000 ms of animation, then 2000 ms of the static image.
        long time = isChange ? 4000 : 2000;
        if (isChange) {
            postDelayed(reloadEmojiRunnable, 2000);
        }
        if (needGone) {
            postDelayed(hideRunnable, time);
        }
    }
}
