package com.belbenia.common.util.im.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

/**
 * Keeps the soft keyboard and the emoji panel of an input window from showing together, and
 * reports the height the keyboard takes at the bottom of the screen whenever it changes.
 */
public class EmotionKeyboard2 {

    private FragmentActivity mActivity;
    private InputMethodManager mInputManager;
    private Window mWindow;
    private EditText mEditText;
    private View mContentView;
    private View mEmotionLayout;
    private EmotionKeyboard2HeightCb mHeightCb;
    private OnEmotionButtonOnClickListener mOnEmotionButtonOnClickListener;
    /**
     * The last height handed to mHeightCb.
     */
    private int mLastHeight;
    /**
     * The content's own layout height, put back after a swap.
     */
    private int mContentHeight;

    public interface EmotionKeyboard2HeightCb {
        void cb(int h);
    }

    public interface OnEmotionButtonOnClickListener {
        /**
         * True when the listener handled the emoji button's click itself.
         */
        boolean onEmotionButtonOnClickListener(View view);
    }

    private EmotionKeyboard2() {
    }

    public static EmotionKeyboard2 with(FragmentActivity activity) {
        EmotionKeyboard2 keyboard = new EmotionKeyboard2();
        keyboard.mActivity = activity;
        keyboard.mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        return keyboard;
    }

    /**
     * A tap into the text while the emoji panel is open swaps the panel for the keyboard, with the
     * content held at its height meanwhile so it does not jump.
     */
    public void bindToEditText(EditText editText) {
        mEditText = editText;
        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && mEmotionLayout.isShown()) {
                    lockContentHeight();
                    hideEmotionLayout(true);
                    unlockContentHeightDelayed();
                }
                return false;
            }
        });
    }

    /**
     * The window the keyboard pushes: each layout pass of it checks the keyboard height.
     */
    public void bindWindow(Window window) {
        mWindow = window;
        mWindow.getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int h = getKeyBoardHeight();
                if (h != mLastHeight) {
                    mLastHeight = h;
                    if (mHeightCb != null) {
                        mHeightCb.cb(h);
                    }
                }
            }
        });
    }

    public void bindToContent(LinearLayout contentView) {
        mContentView = contentView;
    }

    public void setEmotionLayout(View emotionLayout) {
        mEmotionLayout = emotionLayout;
    }

    public void setEmotionKeyboard2HeightCb(EmotionKeyboard2HeightCb cb) {
        mHeightCb = cb;
    }

    public void setOnEmotionButtonOnClickListener(OnEmotionButtonOnClickListener listener) {
        mOnEmotionButtonOnClickListener = listener;
    }

    /**
     * The height the soft keyboard covers now: the bottom of the usable screen minus the bottom
     * of what the window still shows; 0 when it is closed.
     */
    public int getKeyBoardHeight() {
        Rect r = new Rect();
        mWindow.getDecorView().getWindowVisibleDisplayFrame(r);
        DisplayMetrics metrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return Math.max(metrics.heightPixels - r.bottom, 0);
    }

    /**
     * Closes the emoji panel when it is open; true when it was, so the back press is used up.
     */
    public boolean interceptBackPress() {
        if (mEmotionLayout.isShown()) {
            hideEmotionLayout(false);
            return true;
        }
        return false;
    }

    private void hideEmotionLayout(boolean showSoftInput) {
        mEmotionLayout.setVisibility(View.GONE);
        if (showSoftInput) {
            showSoftInput();
        }
    }

    private void showSoftInput() {
        mEditText.requestFocus();
        mEditText.post(new Runnable() {
            @Override
            public void run() {
                mInputManager.showSoftInput(mEditText, 0);
            }
        });
    }

    private void lockContentHeight() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mContentView.getLayoutParams();
        mContentHeight = params.height;
        params.height = mContentView.getHeight();
        mContentView.setLayoutParams(params);
    }

    private void unlockContentHeightDelayed() {
        mEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mContentView.getLayoutParams();
                params.height = mContentHeight;
                mContentView.setLayoutParams(params);
            }
        }, 200L);
    }
}
