/*
 * Shows queued room gift announcements one at a time as a banner that slides across the screen.
 * Items wait in a static list shared by every instance. start() takes the first item, sets the
 * gift image and a colored message, then runs two 5-second slides that move the banner left by one
 * parent width each, and the second slide's end resets the banner and calls start() again.
 * isTranslateAniming keeps calls from overlapping, and onHide() halts the chain while leaving
 * queued items in place. The context must be an Activity.
 */
package com.belbenia.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbenia.common.R;
import com.belbenia.common.bean.RoomGiftTopModel;

import java.util.ArrayList;

public class GiftTopView extends LinearLayout {

    View mainView;
    ImageView head;
    TextView name;
    TextView roomName;
    /**
     * Shared by every instance and never filled here; each start() removes the first entry, so
     * items appear in insertion order.
     */
    public static ArrayList<RoomGiftTopModel> mList = new ArrayList<>();
    View topLayout;
    ImageView giftAnimImageView2;
    RoomGiftTopModel model;

    private int jinse = Color.parseColor("#FFD700");
    private int lanse = Color.parseColor("#110CF0");
    private int zise = Color.parseColor("#8000FF");


    public GiftTopView(Context context) {
        super(context);
        init();
    }


    private void init() {
        mainView = LayoutInflater.from(getContext()).inflate(R.layout.gift_top, this);
        head = (ImageView) mainView.findViewById(R.id.enterHead);
        name = (TextView) mainView.findViewById(R.id.topName);
        roomName = (TextView) mainView.findViewById(R.id.tttt);
        topLayout = mainView.findViewById(R.id.topLayout);
        giftAnimImageView2 = (ImageView) mainView.findViewById(R.id.giftAnimImageView2);
        int w = ((Activity) getContext()).getWindowManager().getDefaultDisplay().getWidth();
        // Placing the banner one screen width to the right keeps it off screen until the first
        // slide moves it in.
        topLayout.setTranslationX(w);
        topLayout.setVisibility(View.VISIBLE);
    }

    private void check() {
        if (isTranslateAniming) {
            return;
        }
        topLayout.clearAnimation();
        int w = ((Activity) getContext()).getWindowManager().getDefaultDisplay().getWidth();
        topLayout.setTranslationX(w);
        topLayout.setVisibility(View.GONE);
        start();
    }

    /**
     * Restarts the queue when nothing is running, for example after onHide() stopped a banner
     * midway.
     */
    public void onResume() {
        start();
    }

    public boolean isTranslateAniming = false;//动画进行中标记


    /**
     * Returns early while a banner is running, when the queue is empty, or when the Activity is
     * finishing or destroyed, so no item is taken and no image load starts.
     */
    public void start() {
        if (isTranslateAniming) return;
        if (mList.isEmpty()) return;
        if (((Activity) getContext()).isDestroyed() || ((Activity) getContext()).isFinishing())
            return;
        mainView.bringToFront();
        // Once set, the flag makes every later call return at once until the second slide ends or
        // stop() runs.
        isTranslateAniming = true;
        RoomGiftTopModel model = mList.remove(0);
        Object headSource;
        if (model.getGift().getPic().length() == 0) {
            headSource = R.mipmap.heard;
        } else {
            headSource = model.getGift().getPic();
        }
        Glide.with(getContext()).load(headSource).apply(new RequestOptions().centerCrop()).into(head);

        // The avatar is loaded but then hidden, so only the text and the gift image show.
        head.setVisibility(View.GONE);
        // Type 0 builds the sender-to-receiver message and type 1 the hit message; any other type
        // leaves the text from the previous banner.
        if (model.getType() == 0) {
            getSpannerStr(model).length();
            name.setText(getSpannerStr(model));
        } else if (model.getType() == 1) {
            getSpannerStr2(model).length();
            name.setText(getSpannerStr2(model));
        }
        roomName.setVisibility(View.INVISIBLE);
        Glide.with(getContext()).load(model.getGift().getGiftImg()).apply(new RequestOptions().centerCrop()).into(giftAnimImageView2);
        // Deltas are fractions of the parent width and add to translationX: with a 1080-pixel
        // screen and parent, the banner moves from x 1080 to x 0.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
                0f,
                Animation.RELATIVE_TO_PARENT,
                -1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);

        animation.setDuration(5000);
        animation.setRepeatCount(0);
        // fillAfter holds the end position so the banner does not jump back before the second
        // slide starts at -1.0.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Log.e("onAnimationStart", "animation");
                topLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Log.e("onAnimationEnd", "animation");
                // Going from -1.0 to -2.0 carries the banner from x 0 to x -1080 in the same
                // example, off the left edge, so each banner takes 10 seconds in all.
                final TranslateAnimation animation2 = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
                        -1.0f,
                        Animation.RELATIVE_TO_PARENT,
                        -2.0f,
                        Animation.RELATIVE_TO_PARENT, 0.0f,
                        Animation.RELATIVE_TO_PARENT, 0.0f);

                animation2.setDuration(5000);
                animation2.setRepeatCount(0);
                animation2.setFillAfter(true);
                animation2.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        Log.e("onAnimationStart", "animation2");

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        Log.e("onAnimationEnd", "animation2");
                        // The flag has to be cleared before start() is called, or start() would
                        // return at once and the rest of the queue would never show.
                        isTranslateAniming = false;
                        topLayout.clearAnimation();
                        int w = ((Activity) getContext()).getWindowManager().getDefaultDisplay().getWidth();
                        topLayout.setTranslationX(w);
                        topLayout.setVisibility(View.GONE);
                        // Calling start() from this end callback chains banners until the queue is
                        // empty or the screen is finishing.
                        start();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                topLayout.startAnimation(animation2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        topLayout.startAnimation(animation);
    }

    /**
     * Builds the type 1 message and colors three parts: the sender, the amount together with the
     * unit character after it, and the gift name with its count. Positions step over fixed
     * literals of 4, 1 and 3 characters.
     */
    private SpannableString getSpannerStr2(RoomGiftTopModel model) {
        String send_user = model.getSend_user(); //昵称
        String goldmoney = model.getGift().getGoldmoney();//金额
        String giftName = model.getGiftName();
        String numer = model.getNumber();//数量
        goldmoney = TextUtils.isEmpty(goldmoney) ? model.getMoney() : goldmoney;//有的是米多少接口不一样
        numer = TextUtils.isEmpty(numer) ? "1" : numer;//有的是没有数量
        String string = send_user + "砸中价值" + goldmoney + "钻的礼物" + giftName + "x" + numer;
        SpannableString spannableString = new SpannableString(string);
        int position = 0;
        ForegroundColorSpan sendSpan = new ForegroundColorSpan(jinse);
        spannableString.setSpan(sendSpan, position, position + send_user.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        position += send_user.length() + 4;
        ForegroundColorSpan countSpan = new ForegroundColorSpan(jinse);
        // Example: sender Ann, amount 520, gift Rose and count 2 give Ann砸中价值520钻的礼物Rosex2, 20
        // characters long, with spans [0,3), [7,11) and [14,20).
        spannableString.setSpan(countSpan, position, position + goldmoney.length()+ 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        position += goldmoney.length()+1 + 3;
        ForegroundColorSpan giftPirceSpan = new ForegroundColorSpan(jinse);
        spannableString.setSpan(giftPirceSpan, position, position + giftName.length()  + 1 +numer.length() , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Builds the type 0 message, coloring the sender, the receiver, the price with its unit, and
     * the gift name with its count. Positions step over literals of 2, 2, 1 and 3 characters.
     * There is no count fallback here, so an empty count leaves the text ending in x.
     */
    private SpannableString getSpannerStr(RoomGiftTopModel model) {
        String sender = model.getSend_user(); //昵称
        String receiver = model.getReceive_user();
        String giftPirce = model.getGift().getGoldmoney();//金额
        String giftName = model.getGiftName();
        String giftCount = model.getNumber();//数量
        String string = sender + "送给" + receiver + "价值" + giftPirce + "钻的礼物" + giftName + "x" + giftCount;
        SpannableString spannableString = new SpannableString(string);
        int position = 0;
        ForegroundColorSpan sendSpan = new ForegroundColorSpan(jinse);
        spannableString.setSpan(sendSpan, position, position + sender.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        position += sender.length() + 2;
        ForegroundColorSpan receiveSpan = new ForegroundColorSpan(jinse);
        spannableString.setSpan(receiveSpan, position, position + receiver.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        position += receiver.length() + 2;
        ForegroundColorSpan countSpan = new ForegroundColorSpan(jinse);
        // Example: Ann, Bo, price 99, Rose and count 3 give Ann送给Bo价值99钻的礼物Rosex3, 21 characters
        // long, with spans [0,3), [5,7), [9,12) and [15,21).
        spannableString.setSpan(countSpan, position, position + giftPirce.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        position += giftPirce.length() + 1 + 3;
        ForegroundColorSpan giftPirceSpan = new ForegroundColorSpan(jinse);
        spannableString.setSpan(giftPirceSpan, position, position + giftName.length() + 1 + giftCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };


    private void stop() {
        // Removing the listener before clearAnimation keeps an end callback from starting the
        // second slide or taking the next item.
        Animation current = topLayout.getAnimation();
        if (current != null) {
            current.setAnimationListener(null);
        }
        topLayout.clearAnimation();
        int w = ((Activity) getContext()).getWindowManager().getDefaultDisplay().getWidth();
        topLayout.setTranslationX(w);
        topLayout.setVisibility(View.GONE);
        // Items still queued stay in the shared list, so a later start() or onResume() continues
        // with the next one.
        isTranslateAniming = false;
    }


    public void onHide() {
        Log.e("IMM", "ohHide => " + ((Activity) getContext()).getClass().getSimpleName());

        stop();
    }
}
