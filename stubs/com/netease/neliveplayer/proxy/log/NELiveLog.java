// Stand-in for the NetEase live player SDK (not served): the player's log, written to logcat.
package com.netease.neliveplayer.proxy.log;

import android.util.Log;

public final class NELiveLog {

    private NELiveLog() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
