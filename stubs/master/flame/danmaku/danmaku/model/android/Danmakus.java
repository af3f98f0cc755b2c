// Stand-in for DanmakuFlameMaster (not served): a list-backed set of danmaku items.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Danmakus implements IDanmakus {
    private final List<BaseDanmaku> items = new ArrayList<>();

    public Danmakus() {
    }

    @Override
    public synchronized boolean addItem(BaseDanmaku item) {
        return items.add(item);
    }

    @Override
    public synchronized int size() {
        return items.size();
    }

    @Override
    public synchronized Collection<BaseDanmaku> getCollection() {
        // Returns a copy made under the lock, unlike the library's Danmakus, whose getCollection
        // hands back its own backing collection.
        return new ArrayList<>(items);
    }
}
