/*
 * Bottom-sheet dialog for typing a comment, with an emoji panel. onCreateDialog builds a
 * full-width CustonDialog at the bottom of the screen, binds its views and listeners, and then
 * runs initEmotionKeyboard. That method binds EmotionKeyboard2 and calls setSoftKeyboard, which
 * focuses the input, opens the keyboard and fills in the saved draft. dataCallback is used without
 * a null check in fillEditText, onClick, onDismiss and onCancel, so setDataCallback must be called
 * before the dialog is created. isSend tells a send apart from a plain close when the dialog is
 * dismissed.
 */
package com.belbenia.rrmmp.fragment.room;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belbenia.common.util.im.ui.CommentEditText;
import com.belbenia.common.util.im.ui.DialogFragmentDataCallback;
import com.belbenia.common.util.im.ui.EmotionKeyboard2;
import com.belbenia.rrmmp.main.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lqr.emoji.EmotionLayout;
import com.lqr.emoji.IEmotionSelectedListener;
import com.lqr.emoji.MoonUtils;

public class CommentDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener, IEmotionSelectedListener {
    private DialogFragmentDataCallback dataCallback;
    private InputMethodManager inputMethodManager;
    private CommentEditText mEditText;
    private EmotionKeyboard2 mEmotionKeyboard;
    EmotionLayout mElEmotion;
    LinearLayout v;
    LinearLayout dimissV;
    private Button mSendBtn;
    FrameLayout mFlEmotionView;
    /**
     * Text set through setContent. When it is not empty, onResume writes it over the draft and
     * puts the cursor at the end. For example, "hi" leaves the cursor at position 2.
     */
    private String content;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        CustonDialog mDialog = new CustonDialog(getActivity(), R.style.BottomDialog2);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
        mDialog.setContentView(R.layout.fragment_dialog_comment);
        // A tap outside cancels the dialog, so onCancel saves the draft and onDismiss then runs as
        // well.
        mDialog.setCanceledOnTouchOutside(true); // 外部点击取消
        /*调整dialog位置和宽度*/
        Window window = mDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }
        mEditText = mDialog.findViewById(R.id.ed);
        mSendBtn = mDialog.findViewById(R.id.send);
        mFlEmotionView = mDialog.findViewById(R.id.flEmotionView);
        mElEmotion = mDialog.findViewById(R.id.elEmotion);
        v = mDialog.findViewById(R.id.v);
        dimissV = mDialog.findViewById(R.id.dimissV);
        // The custom watcher enables the send button only while the field holds text.
        mEditText.setLister(mTextWatcher);
        mSendBtn.setOnClickListener(this);
       dimissV.setOnClickListener(this);
        mElEmotion.setEmotionSelectedListener(this);
        mElEmotion.attachEditText(mEditText);
        initEmotionKeyboard(window);
        return mDialog;
    }
    public void setDataCallback(DialogFragmentDataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(content)) {
            mEditText.setText(content);
            mEditText.setSelection(content.length());
        }
    }

    public DialogFragmentDataCallback getDataCallback() {
        return dataCallback;
    }

    private void initEmotionKeyboard(Window w) {
        mEmotionKeyboard = EmotionKeyboard2.with(getActivity());
        mEmotionKeyboard.bindToEditText(mEditText);
        //window
        mEmotionKeyboard.bindWindow(w);
        //内容布局
        mEmotionKeyboard.bindToContent(v);
        //表情面板
        mEmotionKeyboard.setEmotionLayout(mFlEmotionView);

        // The current keyboard height is reported once straight away, and the callback below
        // reports every later change.
        if (dataCallback != null) {
            dataCallback.heightChange(mEmotionKeyboard.getKeyBoardHeight());
        }
        mEmotionKeyboard.setEmotionKeyboard2HeightCb(new EmotionKeyboard2.EmotionKeyboard2HeightCb() {
            @Override
            public void cb(int h) {
                if (dataCallback != null) {
                    dataCallback.heightChange(h);
                }
            }
        });
        mEmotionKeyboard.setOnEmotionButtonOnClickListener(new EmotionKeyboard2.OnEmotionButtonOnClickListener() {
            @Override
            public boolean onEmotionButtonOnClickListener(View view) {
                return false;
            }
        });
        // Runs last, after the keyboard helper is bound to the edit text.
        setSoftKeyboard();

    }

    private void showEmotionLayout() {
        mElEmotion.setVisibility(View.VISIBLE);
    }

    private void hideEmotionLayout() {
        mElEmotion.setVisibility(View.GONE);
    }

    private void closeBottomAndKeyboard() {
        mElEmotion.setVisibility(View.GONE);
        if (mEmotionKeyboard != null) {
            mEmotionKeyboard.interceptBackPress();
        }
    }



    /**
     * Renders the stored draft with its emoji through MoonUtils, shows the host's hint, and
     * enables send only for a non-empty draft. It also resets isSend so that each new dialog
     * starts as not sent.
     */
    private void fillEditText() {
        MoonUtils.identifyFaceExpression(getActivity(), mEditText, dataCallback.getCommentText());
        mEditText.setHint(dataCallback.getHitText());
        mSendBtn.setEnabled(dataCallback.getCommentText().length() != 0);
        mEditText.setSelection(dataCallback.getCommentText().length());
        if (dataCallback.getCommentText().length() == 0) {
            mSendBtn.setEnabled(false);
        }
        isSend=false;
    }

    @Override
    public void onEmojiSelected(String key) {

    }

    @Override
    public void onStickerSelected(String categoryName, String stickerName, String stickerBitmapPath) {

    }
    public void setContent(String content) {
        this.content = content;
    }
    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // A dim amount of zero keeps the screen behind the sheet undimmed.
        windowParams.dimAmount = 0.0f;
        window.setAttributes(windowParams);
    }
    private void setSoftKeyboard() {
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();

        // Asks again on every layout pass until showSoftInput returns true, then removes the
        // listener so the keyboard is not requested again.
        mEditText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);//获取输入方法服务
                if (inputMethodManager != null && inputMethodManager.showSoftInput(mEditText, 0)) {//显示软键盘
                    mEditText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        fillEditText();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.send) {
            // Input that is only whitespace, such as "  ", gets a toast and leaves the dialog
            // open.
            if(mEditText.getText().toString().trim().length()==0){
                Toast.makeText(getActivity(), "内容不可为空哦", Toast.LENGTH_SHORT).show();
                return;
            }
            // Set before dismiss(), so that onDismiss skips the draft-saving dimiss() path for a
            // comment that was sent.
            isSend=true;
            dataCallback.setCommentText(mEditText.getText().toString());
            dataCallback.send(mEditText.getText().toString());
            dismiss();
        } else if (id == R.id.dimissV) {
            dismiss();
        }
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        // On a close without sending, the typed text is saved as the draft and dimiss() is called.
        // hide() is called in both cases.
        if (!isSend) {
            dataCallback.setCommentText(mEditText.getText().toString());
            dataCallback.dimiss();
        }
        dataCallback.hide();
        super.onDismiss(dialog);

    }

    boolean isSend = false;
    private CommentEditText.CommentEditTextLister mTextWatcher = new CommentEditText.CommentEditTextLister() {
        private CharSequence temp;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // temp is the text captured in beforeTextChanged. A non-empty value re-enables send,
            // and an empty one disables it.
            if (temp.length() > 0) {
                mSendBtn.setEnabled(true);
                mSendBtn.setClickable(true);
            } else {
                mSendBtn.setEnabled(false);
            }
        }
    };

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Saves the draft on a cancel by back press or an outside tap, before the dismissal that
        // follows.
        dataCallback.setCommentText(mEditText.getText().toString());
        super.onCancel(dialog);
    }

    /**
     * Dialog that hides the soft keyboard before it dismisses, whenever the focused view is a
     * TextView, such as the comment field.
     */
    private class CustonDialog extends Dialog {

        public CustonDialog(@NonNull Context context) {
            super(context);
        }

        public CustonDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
        }

        public CustonDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
            super(context, cancelable, cancelListener);
        }

        @Override
        public void dismiss() {
            View view = getCurrentFocus();

            if (view instanceof TextView) {// 内部有输入框的话，就先隐藏输入法
                InputMethodManager mInputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            super.dismiss();
        }
    }
}
