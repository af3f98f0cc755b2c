/*
 * A ViewPager whose touch handling is gated by one flag: while the flag is false, both touch hooks
 * return false before reaching ViewPager's own logic.
 */
package com.belbenia.rrmmp.fragment.gameFragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that ignores swipes unless made scrollable; pages then change only through
 * setCurrentItem.
 */
public class NoScrollViewPager extends ViewPager {

    /**
     * Starts false, so a new pager ignores drags until setScrollable(true) is called.
     */
    private boolean scrollable = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The short-circuit keeps ViewPager from seeing the event at all, so it never begins a
        // drag while locked.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
