// Stand-in for DanmakuFlameMaster (not served): a view that runs a clock and draws danmaku items over it, scrolling ones right to left.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DanmakuView extends View {
    private static final long FRAME_MS = 16;
    private static final float DEFAULT_TEXT_SIZE = 25f;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BaseDanmaku> items = new ArrayList<>();
    private final Map<BaseDanmaku, Integer> shownLines = new HashMap<>();
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final AndroidDisplayer.DisplayerConfig displayerConfig = new AndroidDisplayer.DisplayerConfig();
    private final DanmakuTimer timer = new DanmakuTimer();
    private DrawHandler.Callback callback;
    private DanmakuContext danmakuContext;
    private volatile boolean prepared;
    private volatile boolean started;
    private volatile boolean paused;
    private volatile long baseUptime;
    private volatile long pausedAt;
    private boolean ticking;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    /**
     * Loads the parser's items and reports prepared() on the main thread.
     */
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        danmakuContext = config;
        IDanmakus initial = parser.getDanmakus();
        if (initial != null) {
            synchronized (items) {
                items.addAll(initial.getCollection());
            }
        }
        // Posted to the main looper, so prepared() and all later callbacks arrive on the main
        // thread here; DanmakuFlameMaster by default runs its DrawHandler on its own handler
        // thread and calls back from there.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (danmakuContext == null) {
                    return;
                }
                prepared = true;
                if (callback != null) {
                    callback.prepared();
                }
            }
        });
    }

    /** Items are drawn straight onto the view each frame, so there is no cache to switch. */
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    public boolean isPrepared() {
        return prepared;
    }

    /** True until started, and while paused. */
    public boolean isPaused() {
        return !started || paused;
    }

    public void start() {
        if (!prepared) {
            return;
        }
        started = true;
        paused = false;
        pausedAt = 0;
        baseUptime = SystemClock.uptimeMillis();
        scheduleTick();
    }

    public void pause() {
        if (started && !paused) {
            pausedAt = getCurrentTime();
            paused = true;
            handler.removeCallbacks(tick);
            ticking = false;
        }
    }

    public void resume() {
        if (!started) {
            start();
            return;
        }
        if (prepared && paused) {
            baseUptime = SystemClock.uptimeMillis() - pausedAt;
            paused = false;
            scheduleTick();
        }
    }

    public void release() {
        handler.removeCallbacks(tick);
        ticking = false;
        started = false;
        prepared = false;
        BaseCacheStuffer stuffer = danmakuContext == null ? null : danmakuContext.getCacheStuffer();
        synchronized (items) {
            if (stuffer != null) {
                for (BaseDanmaku d : items) {
                    stuffer.releaseResource(d);
                }
                stuffer.clearCaches();
            }
            items.clear();
            shownLines.clear();
        }
        danmakuContext = null;
        invalidate();
    }

    /** Milliseconds played since start(), not counting pauses. */
    public long getCurrentTime() {
        if (!started) {
            return 0;
        }
        if (paused) {
            return pausedAt;
        }
        return SystemClock.uptimeMillis() - baseUptime;
    }

    /** May be called from any thread. */
    public void addDanmaku(BaseDanmaku danmaku) {
        synchronized (items) {
            if (danmakuContext != null && danmakuContext.isDuplicateMergingEnabled()) {
                for (BaseDanmaku d : items) {
                    if (TextUtils.equals(d.text, danmaku.text) && d.tag == null && danmaku.tag == null) {
                        return;
                    }
                }
            }
            items.add(danmaku);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                scheduleTick();
            }
        });
    }

    private void scheduleTick() {
        if (started && !paused && !ticking) {
            ticking = true;
            handler.post(tick);
        }
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            ticking = false;
            if (!started || paused || danmakuContext == null) {
                return;
            }
            long now = getCurrentTime();
            timer.update(now);
            if (callback != null) {
                callback.updateTimer(timer);
            }
            List<BaseDanmaku> newlyShown = new ArrayList<>();
            boolean empty;
            BaseCacheStuffer stuffer = danmakuContext.getCacheStuffer();
            synchronized (items) {
                Iterator<BaseDanmaku> it = items.iterator();
                while (it.hasNext()) {
                    BaseDanmaku d = it.next();
                    if (now >= d.getTime() + d.getDuration()) {
                        it.remove();
                        shownLines.remove(d);
                        if (stuffer != null) {
                            stuffer.releaseResource(d);
                        }
                    } else if (now >= d.getTime() && !shownLines.containsKey(d)) {
                        measure(d, stuffer);
                        shownLines.put(d, pickLine(d, now));
                        newlyShown.add(d);
                    }
                }
                empty = items.isEmpty();
            }
            if (callback != null) {
                for (BaseDanmaku d : newlyShown) {
                    callback.danmakuShown(d);
                }
            }
            invalidate();
            if (empty) {
                if (callback != null) {
                    callback.drawingFinished();
                }
            } else {
                ticking = true;
                handler.postDelayed(this, FRAME_MS);
            }
        }
    };

    private void measure(BaseDanmaku d, BaseCacheStuffer stuffer) {
        float scale = danmakuContext.getScaleTextSize();
        paint.setTextSize((d.textSize > 0 ? d.textSize : DEFAULT_TEXT_SIZE) * scale);
        if (stuffer != null) {
            stuffer.measure(d, paint, false);
            stuffer.prepare(d, false);
        } else {
            CharSequence text = d.text == null ? "" : d.text;
            d.paintWidth = paint.measureText(text, 0, text.length()) + 2 * d.padding;
            d.paintHeight = paint.getFontSpacing() + 2 * d.padding;
        }
    }

    private float lineHeight(BaseDanmaku d) {
        return Math.max(1f, d.paintHeight) + 4f;
    }

    private int maxLines(BaseDanmaku d) {
        int lines = danmakuContext.getMaximumLines(d.getType());
        int fit = getHeight() > 0 ? (int) (getHeight() / lineHeight(d)) : 0;
        if (lines <= 0) {
            lines = fit;
        } else if (fit > 0) {
            lines = Math.min(lines, fit);
        }
        return Math.max(1, lines);
    }

    private float left(BaseDanmaku d, long now) {
        if (d.getType() == BaseDanmaku.TYPE_SCROLL_RL) {
            float progress = (now - d.getTime()) / (float) Math.max(1, d.getDuration());
            return getWidth() - progress * (getWidth() + d.paintWidth);
        }
        return (getWidth() - d.paintWidth) / 2f;
    }

    /** Called with items locked: the line whose last item leaves the most room. */
    private int pickLine(BaseDanmaku d, long now) {
        int lines = maxLines(d);
        float[] rightEdge = new float[lines];
        for (int i = 0; i < lines; i++) {
            rightEdge[i] = Float.NEGATIVE_INFINITY;
        }
        for (Map.Entry<BaseDanmaku, Integer> e : shownLines.entrySet()) {
            BaseDanmaku other = e.getKey();
            int line = e.getValue();
            if (other.getType() == d.getType() && line < lines) {
                rightEdge[line] = Math.max(rightEdge[line], left(other, now) + other.paintWidth);
            }
        }
        boolean preventOverlap = danmakuContext.isPreventOverlapping(d.getType());
        int best = 0;
        for (int i = 0; i < lines; i++) {
            boolean free = d.getType() == BaseDanmaku.TYPE_SCROLL_RL ? rightEdge[i] < getWidth() : rightEdge[i] == Float.NEGATIVE_INFINITY;
            if (free) {
                return i;
            }
            if (rightEdge[i] < rightEdge[best]) {
                best = i;
            }
        }
        return preventOverlap ? best : shownLines.size() % lines;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (danmakuContext == null) {
            return;
        }
        long now = getCurrentTime();
        BaseCacheStuffer stuffer = danmakuContext.getCacheStuffer();
        synchronized (items) {
            for (Map.Entry<BaseDanmaku, Integer> e : shownLines.entrySet()) {
                BaseDanmaku d = e.getKey();
                float x = left(d, now);
                float y = e.getValue() * lineHeight(d);
                if (stuffer != null) {
                    stuffer.drawDanmaku(d, canvas, x, y, false, displayerConfig);
                } else if (d.text != null) {
                    paint.setTextSize((d.textSize > 0 ? d.textSize : DEFAULT_TEXT_SIZE) * danmakuContext.getScaleTextSize());
                    paint.setColor(d.textColor);
                    if (d.textShadowColor != 0) {
                        paint.setShadowLayer(2f, 1f, 1f, d.textShadowColor);
                    } else {
                        paint.clearShadowLayer();
                    }
                    canvas.drawText(d.text, 0, d.text.length(), x + d.padding, y + d.padding - paint.ascent(), paint);
                }
            }
        }
    }
}
