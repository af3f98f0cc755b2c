/*
 * Builds a full-width, wrap-height, focusable PopupWindow with a transparent background and a
 * custom animation style, and forwards clicks on three buttons to one OnItemClickListener. The
 * constructor runs init, then setPopupWindow on mPopView, then registers this object as the click
 * listener of btnTakePhoto, btnSelect and btnCancel.
 */
package com.belbenia.rrmmp.fragment.room;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.belbenia.rrmmp.main.R;

public class MyPopuwindow extends PopupWindow implements View.OnClickListener {

    private Button btnTakePhoto, btnSelect, btnCancel;
    private View mPopView;
    /**
     * Optional; onClick does nothing while it is null.
     */
    private OnItemClickListener mListener;

    public MyPopuwindow(Context context) {
        super(context);
        init(context);
        setPopupWindow();
        btnTakePhoto.setOnClickListener(this);
        btnSelect.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }


    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
    }

    @SuppressLint("InlinedApi")
    private void setPopupWindow() {
//设置view
        this.setContentView(mPopView);
//设置宽度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
//设置高度
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
//设置touch事件
        this.setFocusable(true);
//设置动画
        this.setAnimationStyle(R.style.mypopwindow_anim_style);
//设置全透明
        this.setBackgroundDrawable(new ColorDrawable(0x0000000));
        // Returning true consumes every touch on the content view, so those touches go no further
        // than this listener.
        mPopView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int y = (int) event.getY();
                return true;
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The clicked view itself is passed on, so the listener must tell the three buttons apart
        // from that view, for example by its id.
        if (mListener != null) {
            mListener.setOnItemClick(v);
        }
    }

    //设置监听方法
    public interface OnItemClickListener {
        void setOnItemClick(View view);
    }
}
