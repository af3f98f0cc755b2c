/*
 * A tab title view that adds size scaling on top of the color change from
 * ColorTransitionPagerTitleView, growing from mMinScale to full size as its tab is entered and
 * shrinking back as it is left. setmMinScale and setMinScale both write the same field.
 */
package com.belbenia.rrmmp.fragment;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView2 extends ColorTransitionPagerTitleView {
    private   Context mContext;
    /**
     * Scale reached when the tab is fully left; 0.9 means 90% of normal size.
     */
    private float mMinScale = 0.9f;

    public ScaleTransitionPagerTitleView2(Context context) {
        super(context);
        mContext=context;
    }

    public void setmMinScale(float mMinScale) {
        this.mMinScale = mMinScale;
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {

        // Left and right are replaced by 10 px each, so callers only control top and bottom
        // padding.
        super.setPadding(10,top,10,bottom);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) { //enterPercent:0-1
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // With mMinScale 0.9 and enterPercent 0.5 this gives 0.9 + 0.1 * 0.5 = 0.95; at 1 it
        // reaches 1.0.
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) { //leavePercent:1-0
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirror of onEnter: leavePercent 0 keeps 1.0, 0.5 gives 0.95 and 1 gives mMinScale, 0.9.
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
