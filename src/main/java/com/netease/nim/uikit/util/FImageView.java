/*
 * Shows emoji images from the app's asset folder through Glide. setEmoji first cancels any pending
 * runnables and shows the view. Some names are shown first as a shared animated gif, and after
 * 2000 ms as the still image named after the emoji. It can also hide the view after a delay. Both
 * runnables do nothing once the host Activity is finishing or destroyed.
 */
package com.netease.nim.uikit.util;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;

public class FImageView extends SimpleDraweeView {

    /**
     * setEmoji sets this to false; detaching, including a temporary detach, sets it to true.
     */
    boolean isRemove = false;

    public FImageView(Context context) {
        super(context);
    }

    public FImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isRemove = true;
        cancelPending();
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        isRemove = true;
        cancelPending();
    }
    private void cancelPending() {
    }
    Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            // The cast requires the view's context to be an Activity; any other context throws
            // ClassCastException here.
            Activity a = (Activity) getContext();
            if(a.isFinishing()||a.isDestroyed()){
                return;
            }
            setVisibility(GONE);
        }
    };
    Runnable reloadRunnable = new Runnable() {
        @Override
        public void run() {
            Activity a = (Activity) getContext();
            if(a.isFinishing()||a.isDestroyed()){
                return;
            }
            // This loads this.emoji, which only ends in ".png" for the names mapped in setEmoji,
            // the only case that schedules this runnable.
            Glide.with(getContext()).load("file:///android_asset/emoji/default/" + emoji).into(FImageView.this);
        }
    };
    String emoji;


    public void setEmoji(String emoji,boolean autoGone) {
        isRemove = false;
        // The runnables of an earlier emoji would hide this one early or load the earlier image.
        removeCallbacks(hideRunnable);
        removeCallbacks(reloadRunnable);
        this.emoji = emoji;
        String url = emoji;
        boolean needReload = false;
        // For example, "touzi_emoji_301" first plays emoji_300.gif, then changes to
        // "touzi_emoji_301.png" after 2000 ms.
        if (emoji.startsWith("touzi_emoji_30")) {
            this.emoji = emoji + ".png";
            needReload = true;
            url = "emoji_300.gif";
        } else if (emoji.equals("damaoxian_emoji_301") || emoji.equals("zhengxinhua_emoji_301")) {
            this.emoji = emoji + ".png";
            needReload = true;
            url = "emoji_301.gif";
        } else if (emoji.equals("bu_emoji_303") || emoji.equals("jiaodao_emoji_303") || emoji.equals("shitou_emoji_303")) {
            this.emoji = emoji + ".png";
            needReload = true;
            url = "emoji_303.gif";
        } else if(emoji.startsWith("shuzi_emoji_30")) {
            this.emoji = emoji + ".png";
            needReload = true;
            url = "emoji_304.gif";
        }
        // Names without an extension get ".gif": "smile" loads "smile.gif", while names already
        // ending in ".png" or ".gif" are loaded as given.
        if (!url.endsWith(".png") && !url.endsWith(".gif")) {
            url = url + ".gif";
        }
        Glide.with(getContext()).load("file:///android_asset/emoji/default/" + url).into(FImageView.this);
        setVisibility(VISIBLE);
        long duration = 2000;
        if (needReload) {
            // The two-stage emojis stay for 4000 ms, so the still image shows for 2000 ms after
            // the gif's 2000 ms.
            duration = 4000;
        }
        if (needReload) {
            this.postDelayed(reloadRunnable, 2000);
        }
        if(autoGone){
            this.postDelayed(hideRunnable, duration);
        }
    }
}
