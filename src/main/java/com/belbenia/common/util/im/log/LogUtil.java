package com.belbenia.common.util.im.log;

import android.util.Log;

/** Debug and info lines to the Android log. */
public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, "" + msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, "" + msg);
    }
}
