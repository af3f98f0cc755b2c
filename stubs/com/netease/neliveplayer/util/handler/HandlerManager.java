// Stand-in for the NetEase live player SDK (not served): one background thread with a Handler per name, kept in memory.
package com.netease.neliveplayer.util.handler;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;
import java.util.Map;

public final class HandlerManager {

    private static final HandlerManager INSTANCE = new HandlerManager();

    private final Map<String, Handler> handlers = new HashMap<>();

    private HandlerManager() {
    }

    public static HandlerManager getInstance() {
        return INSTANCE;
    }

    public synchronized Handler getHandler(String name) {
        Handler handler = handlers.get(name);
        if (handler == null) {
            HandlerThread thread = new HandlerThread(name);
            thread.start();
            handler = new Handler(thread.getLooper());
            handlers.put(name, handler);
        }
        return handler;
    }
}
