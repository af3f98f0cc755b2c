// Stand-in for FrameAnimationView (not served): plays a folder of asset images frame by frame into an ImageView.
package com.yuyashuai.frameanimation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FrameAnimation {

    public enum ScaleType {
        FIT_XY, FIT_START, FIT_CENTER, FIT_END, CENTER, CENTER_CROP, CENTER_INSIDE
    }

    public interface FrameAnimationListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onProgress(float progress, int frameIndex, int totalFrames);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ImageView target;
    private int frameInterval = 42;
    private FrameAnimationListener listener;
    private List<String> frames = new ArrayList<>();
    private int index;

    FrameAnimation(ImageView target) {
        this.target = target;
    }

    void setFrameInterval(int frameInterval) {
        this.frameInterval = frameInterval;
    }

    void setAnimationListener(FrameAnimationListener listener) {
        this.listener = listener;
    }

    /**
     * The folder's files, sorted by name, are the frames. A missing or empty folder plays no
     * frame, but start, progress and end are still reported.
     */
    void playFromAssets(String folder) {
        handler.removeCallbacks(step);
        frames = new ArrayList<>();
        try {
            String[] names = target.getContext().getAssets().list(folder);
            if (names != null) {
                Arrays.sort(names);
                for (String name : names) {
                    frames.add(folder + "/" + name);
                }
            }
        } catch (IOException ignored) {
            // No such folder: nothing to play.
        }
        index = 0;
        if (listener != null) {
            listener.onAnimationStart();
        }
        if (frames.isEmpty()) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onProgress(1f, 0, 0);
                        listener.onAnimationEnd();
                    }
                }
            }, frameInterval);
            return;
        }
        handler.post(step);
    }

    void stop() {
        handler.removeCallbacks(step);
    }

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            int total = frames.size();
            // Each frame is opened, decoded and set on an ImageView on the main thread; the
            // library renders its frames onto a TextureView or SurfaceView from a background
            // thread instead.
            try (InputStream in = target.getContext().getAssets().open(frames.get(index))) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    target.setImageBitmap(bitmap);
                }
            } catch (IOException ignored) {
                // An unreadable frame is skipped.
            }
            if (listener != null) {
                listener.onProgress((index + 1) / (float) total, index, total);
            }
            index++;
            if (index < total) {
                handler.postDelayed(this, frameInterval);
            } else {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onAnimationEnd();
                        }
                    }
                }, frameInterval);
            }
        }
    };
}
