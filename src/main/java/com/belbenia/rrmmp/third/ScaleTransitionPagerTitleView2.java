/*
 * A pager title that keeps the inherited color transition and also scales between mMinScale and
 * full size as its tab is entered or left.
 */
package com.belbenia.rrmmp.third;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView2 extends ColorTransitionPagerTitleView {
    private Context mContext;
    /**
     * Scale of a fully left title, 0.9 by default. setmMinScale and setMinScale both write it.
     */
    private float mMinScale = 0.9f;

    public ScaleTransitionPagerTitleView2(Context context) {
        super(context);
        mContext = context;
    }

    public void setmMinScale(float mMinScale) {
        this.mMinScale = mMinScale;
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Left and right arguments are dropped, so horizontal padding stays 10 pixels on every
        // call.
        super.setPadding(10, top, 10, bottom);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Grows linearly from mMinScale to 1. With 0.9 at enterPercent 0.5, the scale is 0.9 + 0.1
        // × 0.5 = 0.95.
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirrors onEnter: 1.0 at leavePercent 0, down to mMinScale at 1.
        setScaleX(1.0f + (mMinScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (mMinScale - 1.0f) * leavePercent);
    }

    public float getMinScale() {
        return mMinScale;
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }
}
