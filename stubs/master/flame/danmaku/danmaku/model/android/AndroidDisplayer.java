// Stand-in for DanmakuFlameMaster (not served): display settings handed to a cache stuffer while drawing.
package master.flame.danmaku.danmaku.model.android;

public class AndroidDisplayer {

    public static class DisplayerConfig {
    }
}
