// Stand-in for the NetEase live player SDK (not served): formats one line of the player's log file.
package com.netease.neliveplayer.proxy.log.base;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class LogRecord {

    private LogRecord() {
    }

    public static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(new Date(millis));
    }

    /**
     * "time pid/tid tag: msg", then the stack trace of tr if there is one, ending with a newline.
     */
    public static String format(String tag, String time, int pid, long tid, String msg, Throwable tr) {
        StringBuilder builder = new StringBuilder();
        builder.append(time).append(' ').append(pid).append('/').append(tid).append(' ')
                .append(tag).append(": ").append(msg).append('\n');
        if (tr != null) {
            builder.append(Log.getStackTraceString(tr)).append('\n');
        }
        return builder.toString();
    }
}
