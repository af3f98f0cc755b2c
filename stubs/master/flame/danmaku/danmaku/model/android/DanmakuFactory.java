// Stand-in for DanmakuFlameMaster (not served): creates danmaku items with the duration the context's speed gives.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {
    private static final long BASE_DURATION = 3800;

    private final DanmakuContext context;

    DanmakuFactory(DanmakuContext context) {
        this.context = context;
    }

    /**
     * Returns null for a type this factory does not know.
     */
    public BaseDanmaku createDanmaku(int type) {
        switch (type) {
            case BaseDanmaku.TYPE_SCROLL_RL:
                return new BaseDanmaku(type, (long) (BASE_DURATION * context.getScrollSpeedFactor()));
            case BaseDanmaku.TYPE_FIX_TOP:
                return new BaseDanmaku(type, BASE_DURATION);
            default:
                return null;
        }
    }
}
