/*
 * Shows a wrap-content, focusable popup with a text field and confirm and cancel views, and hands
 * the entered remark to a caller-supplied CallBack. Confirm trims the input and, if it is empty,
 * shows a toast and keeps the popup open. Otherwise confirm calls onRemark and then dismisses.
 * Cancel calls onCancel before dismissing, and every dismissal resets the host Activity window's
 * alpha to 1.
 */
package com.belbenia.rrmmp.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belbenia.common.util.UIUtils;
import com.belbenia.rrmmp.main.R;

public class SetRemarkDailog extends PopupWindow {

    private View mRootView;
    private Context mContext;
    /**
     * Optional; both click handlers skip the call when it is null but still follow their dismiss
     * rules.
     */
    private CallBack mCallBack;
    private TextView mTvOk;
    private EditText mEtContent;
    private TextView mTvCancel;

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public interface CallBack {
        void onRemark(String s);
        void onCancel();
    }

    public SetRemarkDailog(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.popup_set_remark, null);
        setContentView(mRootView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(null);
        setOutsideTouchable(true);
        // Focusable so that the EditText can receive keyboard input inside the popup.
        setFocusable(true);
        setAnimationStyle(R.style.ANIM);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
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
        mEtContent = mRootView.findViewById(R.id.et_content);
        mTvCancel = mRootView.findViewById(R.id.tv_cancel);
        mTvOk = mRootView.findViewById(R.id.tv_ok);
        //点击确定
        mTvOk.setOnClickListener(v -> {
            // Trimming makes whitespace-only input count as empty: "  " becomes "" and is
            // rejected.
            String s = mEtContent.getText().toString().trim();
            if (TextUtils.isEmpty(s)) {
                UIUtils.showToastSafe("请输入用户昵称");
                return;
            }

            // The callback runs before dismiss here, so the popup is still open while the caller
            // handles the remark.
            if (mCallBack != null) {
                mCallBack.onRemark(s);
            }
            dismiss();
        });
        //点击取消
        mTvCancel.setOnClickListener(v -> {
            // Cancel always dismisses after notifying, whether or not a callback is set.
            if (mCallBack != null) {
                mCallBack.onCancel();
            }
            dismiss();
        });
    }


}
