// Stand-in for the NetEase NIM UIKit (not served): the UIKit's log, written to logcat.
package com.netease.nim.uikit.common.util.log;

import android.util.Log;

public final class LogUtil {

    private LogUtil() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
