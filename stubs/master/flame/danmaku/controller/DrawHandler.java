// Stand-in for DanmakuFlameMaster (not served): holds the callback a DanmakuView reports its drawing through.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public final class DrawHandler {
    private DrawHandler() {
    }

    public interface Callback {
        void prepared();

        void updateTimer(DanmakuTimer timer);

        void drawingFinished();

        void danmakuShown(BaseDanmaku danmaku);
    }
}
