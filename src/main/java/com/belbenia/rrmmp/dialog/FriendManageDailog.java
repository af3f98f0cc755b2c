/*
 * Shows a full-width, content-height popup with five text actions and passes each tap to a
 * caller-supplied CallBack. The constructor inflates the layout and wires every listener at once,
 * so the callback can be set at any point before the user taps. If no callback is set, a tap only
 * closes the popup. Any dismissal resets the host Activity window's alpha to 1.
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
import android.widget.TextView;

import com.belbenia.rrmmp.main.R;

public class FriendManageDailog extends PopupWindow {

    private View mRootView;
    private Context mContext;
    /**
     * Stays null until setCallBack is called, so each click handler checks it before calling
     * through.
     */
    private CallBack mCallBack;
    private TextView tv_beizhu;
    private TextView mTvCancel;
    private TextView mTvDel;
    private TextView mTvLahei;
    private TextView mTvXingbiao;

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Has one method per action view, plus onCancel for the cancel view. Each method runs only
     * after dismiss() has been called for that tap.
     */
    public interface CallBack {
        void onStar();
        void setRemark();
        void onLaHei();

        void onDelete();

        void onCancel();
    }

    public FriendManageDailog(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.popup_friend_manage, null);
        setContentView(mRootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Passing a null background leaves the inflated layout's own background as the only
        // visible frame.
        setBackgroundDrawable(null);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.ANIM);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // The alpha reset only touches an Activity's window. With any other Context,
                // dismissal does nothing beyond closing the popup.
                if (mContext instanceof Activity) {
                    Activity activity = (Activity) mContext;
                    Window mWindow = activity.getWindow();
                    // Reads the current attributes, changes only alpha, and writes them back, so
                    // other window attributes keep their values.
                    WindowManager.LayoutParams params = mWindow.getAttributes();
                    params.alpha = 1f;
                    mWindow.setAttributes(params);
                }
            }
        });
        initView();
    }

    private void initView() {
        mTvXingbiao = mRootView.findViewById(R.id.tv_xingbiao);
        mTvLahei = mRootView.findViewById(R.id.tv_lahei);
        tv_beizhu = mRootView.findViewById(R.id.tv_beizhu);
        mTvDel = mRootView.findViewById(R.id.tv_del);
        mTvCancel = mRootView.findViewById(R.id.tv_cancel);

        // All five handlers use the same order: close the popup first, then notify the callback if
        // one is set. The popup is therefore already closing whichever action the caller then
        // performs.
        mTvXingbiao.setOnClickListener(v -> {
            dismiss();
            if (mCallBack != null) {
                mCallBack.onStar();
            }
        });
        tv_beizhu.setOnClickListener(v -> {
            dismiss();
            if (mCallBack != null) {
                mCallBack.setRemark();
            }
        });
        mTvLahei.setOnClickListener(v -> {
            dismiss();
            if (mCallBack != null) {
                mCallBack.onLaHei();
            }
        });
        mTvDel.setOnClickListener(v -> {
            dismiss();
            if (mCallBack != null) {
                mCallBack.onDelete();
            }
        });
        // The cancel view still reports onCancel, so the caller can tell an explicit cancel apart
        // from a dismissal by other means.
        mTvCancel.setOnClickListener(v -> {
            dismiss();
            if (mCallBack != null) {
                mCallBack.onCancel();
            }
        });
    }


}
