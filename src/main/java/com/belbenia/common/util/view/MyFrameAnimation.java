package com.belbenia.common.util.view;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;

/**
 * A frame animation (AnimationDrawable) that tells its listener when it starts and, for a
 * one-shot run, when the last frame has been shown for its whole duration. A looping run never
 * ends by itself; stop() ends it without a call to onEnd.
 */
public class MyFrameAnimation extends AnimationDrawable {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnFrameAnimationListener listener;

    public interface OnFrameAnimationListener {
        void onStart();

        void onEnd();
    }

    private final Runnable endRunnable = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onEnd();
            }
        }
    };

    public void setOnFrameAnimationListener(OnFrameAnimationListener listener) {
        this.listener = listener;
    }

    /**
     * Starts from the first frame unless already running. A one-shot run ends after the sum of
     * all frame durations, e.g. 15 frames of 200 ms end after 3 s.
     */
    @Override
    public void start() {
        if (isRunning()) {
            return;
        }
        super.start();
        if (listener != null) {
            listener.onStart();
        }
        if (isOneShot()) {
            long total = 0;
            for (int i = 0; i < getNumberOfFrames(); i++) {
                total += getDuration(i);
            }
            handler.postDelayed(endRunnable, total);
        }
    }

    @Override
    public void stop() {
        handler.removeCallbacks(endRunnable);
        super.stop();
    }
}
