// Stand-in for WeSwipe (not served): the contract a swipeable list row offers.
package cn.we.swipe.helper;

import android.view.View;

public final class WeSwipeHelper {
    private WeSwipeHelper() {
    }

    public interface SwipeLayoutTypeCallBack {
        float getSwipeWidth();

        View needSwipeLayout();

        View onScreenView();
    }
}
