/*
 * Shows a full-width, focusable popup with a close view and a pay view. Close only dismisses. Pay
 * dismisses and then opens the route "/main/RechargeActivity" through ARouter, with the boolean
 * extra isFirst set to true. Each dismissal resets the host Activity window's alpha to 1 when the
 * context is an Activity.
 */
package com.belbenia.rrmmp.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belbenia.rrmmp.main.R;

public class ShouChongDailog extends PopupWindow {

    private View mRootView;
    private Context mContext;
    private View mViewClose;
    private View mViewPay;

    public ShouChongDailog(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.popup_shouchong, null);
        setContentView(mRootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(null);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.ANIM);
        setFocusable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // A Context that is not an Activity has no window to restore, so the reset is
                // skipped.
                if (mContext instanceof Activity) {
                    Activity activity = (Activity) mContext;
                    Window mWindow = activity.getWindow();
                    WindowManager.LayoutParams params = mWindow.getAttributes();
                    params.alpha = 1f;
                    mWindow.setAttributes(params);
                }
            }
        });
        initView();
    }

    private void initView() {
        mViewClose = mRootView.findViewById(R.id.view_close);
        mViewPay = mRootView.findViewById(R.id.view_pay);

        mViewClose.setOnClickListener(v -> dismiss());
        mViewPay.setOnClickListener(v -> {
            // The popup is closed before navigating, so it is not left above the recharge screen.
            dismiss();
            // isFirst=true is the only data passed to the destination. The route string must match
            // the one registered for that screen.
            ARouter
                    .getInstance()
                    .build("/main/RechargeActivity")
                    .withBoolean("isFirst", true)
                    .navigation();
        });
    }


}
