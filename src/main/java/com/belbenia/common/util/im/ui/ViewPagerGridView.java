/*
 * A plain View subclass that adds no drawing, measuring or state of its own; each of its four
 * constructors passes its arguments straight to the matching View constructor, so it can be
 * inflated from XML or built in code.
 */
package com.belbenia.common.util.im.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class ViewPagerGridView extends View {

    public ViewPagerGridView(Context context) {
        super(context);
    }

    public ViewPagerGridView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewPagerGridView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ViewPagerGridView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
