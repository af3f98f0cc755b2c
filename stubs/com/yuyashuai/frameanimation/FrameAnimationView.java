// Stand-in for FrameAnimationView (not served): a view that plays asset frame folders through FrameAnimation.
package com.yuyashuai.frameanimation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class FrameAnimationView extends ImageView {
    private final FrameAnimation animation;
    private boolean restoreEnable = true;

    public FrameAnimationView(Context context) {
        this(context, null);
    }

    public FrameAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animation = new FrameAnimation(this);
    }

    public void setScaleType(FrameAnimation.ScaleType scaleType) {
        setScaleType(ImageView.ScaleType.valueOf(scaleType.name()));
    }

    public void setFrameInterval(int frameInterval) {
        animation.setFrameInterval(frameInterval);
    }

    /**
     * false: a view taken off the window stops its animation instead of keeping it for later.
     */
    public void setRestoreEnable(boolean restoreEnable) {
        this.restoreEnable = restoreEnable;
    }

    public void setAnimationListener(FrameAnimation.FrameAnimationListener listener) {
        animation.setAnimationListener(listener);
    }

    public void playAnimationFromAssets(String assetsFolder) {
        animation.playFromAssets(assetsFolder);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!restoreEnable) {
            animation.stop();
        }
    }
}
