// Stand-in for the NetEase live player SDK (not served): names a new log file in the player's log directory.
package com.netease.neliveplayer.proxy.log.base.util;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class LogFileUtil {

    private LogFileUtil() {
    }

    /**
     * A path in dir (created if missing) for a log file named after the current time.
     */
    public static String newFilePath(String dir) {
        File directory = new File(dir);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        String name = "player_log_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(new Date()) + ".log";
        return new File(directory, name).getAbsolutePath();
    }
}
