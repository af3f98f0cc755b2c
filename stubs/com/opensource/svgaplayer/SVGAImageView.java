// Stand-in for SVGAPlayer (not served): an ImageView that plays the frames of its SVGADrawable on the main thread.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

public class SVGAImageView extends android.widget.ImageView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int loops;
    private boolean clearsAfterStop = true;
    private SVGACallback callback;
    private boolean animating;
    private int frame;
    private int loopCount;

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SVGAParser.Companion.shareParser().rememberContext(context);
    }

    /**
     * 0 plays until stopped.
     */
    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void startAnimation() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof SVGADrawable)) {
            return;
        }
        handler.removeCallbacks(tick);
        animating = true;
        frame = 0;
        loopCount = 0;
        ((SVGADrawable) drawable).setCurrentFrame(0);
        handler.postDelayed(tick, frameDuration((SVGADrawable) drawable));
    }

    public void stopAnimation() {
        handler.removeCallbacks(tick);
        animating = false;
        if (clearsAfterStop) {
            setImageDrawable(null);
        }
    }

    private static long frameDuration(SVGADrawable drawable) {
        return Math.max(1, 1000 / drawable.getVideoItem().getFps());
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            Drawable drawable = getDrawable();
            if (!animating || !(drawable instanceof SVGADrawable)) {
                animating = false;
                return;
            }
            SVGADrawable svga = (SVGADrawable) drawable;
            int frames = svga.getVideoItem().getFrames();
            svga.setCurrentFrame(frame);
            if (callback != null) {
                callback.onStep(frame, (frame + 1) / (double) frames);
            }
            frame++;
            if (frame < frames) {
                handler.postDelayed(this, frameDuration(svga));
                return;
            }
            loopCount++;
            if (loops > 0 && loopCount >= loops) {
                animating = false;
                if (clearsAfterStop) {
                    setImageDrawable(null);
                }
                if (callback != null) {
                    callback.onFinished();
                }
            } else {
                frame = 0;
                if (callback != null) {
                    callback.onRepeat();
                }
                if (animating) {
                    handler.postDelayed(this, frameDuration(svga));
                }
            }
        }
    };
}
