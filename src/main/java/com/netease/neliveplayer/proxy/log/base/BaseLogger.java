/*
 * Provides a base for file loggers: info, debug, warn and error all go to writeLog, which does its
 * work on one background thread. There, a file larger than maxFileSize is first rotated to a new
 * path from LogFileUtil and upload(autoUpload) is called. The message then goes to logcat when its
 * level is at least logLevel, and to writeRecord when it is at least uploadLevel and uploadFilter
 * accepts it. Subclasses provide rotate, writeRecord and upload. The static listener is told on
 * the caller's thread.
 */
package com.netease.neliveplayer.proxy.log.base;

import android.text.TextUtils;
import android.util.Log;

import com.netease.neliveplayer.proxy.log.base.util.LogFileUtil;
import com.netease.neliveplayer.sdk.NELivePlayer;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 日志引擎基类
 */
public abstract class BaseLogger {

    // 日志路径
    public String logDirPath;

    // 日志文件路径
    public String logFilePath;

    // 日志文件大小
    public long maxFileSize;

    // 日志切割间隔时间
    public long rotateInterval;

    // 是否自动上传
    public boolean autoUpload;

    public static void setOnLogListener(NELivePlayer.OnLogListener mOnLogListener) {
        BaseLogger.logListener = mOnLogListener;
    }

    /**
     * This field is static, so one listener is shared by every logger instance.
     */
    private static NELivePlayer.OnLogListener logListener;

    /**
     * 上传策略，仅符合此条件的日志才会被上传
     */
    public Filter uploadFilter;

    // 日志输出等级
    public int logLevel = Log.DEBUG;
    // 日志上传等级
    public int uploadLevel = Log.DEBUG;

    private static boolean listenerEnabled = true;


    public final void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public final void info(String tag, String msg) {
        writeLog(Log.INFO, tag, msg, null);
    }

    public final void error(String tag, String msg, Throwable tr) {
        writeLog(Log.ERROR, tag, msg, tr);
    }

    public final void debug(String tag, String msg) {
        writeLog(Log.DEBUG, tag, msg, null);
    }

    public final void warn(String tag, String msg, Throwable tr) {
        writeLog(Log.WARN, tag, msg, tr);
    }

    public final void writeLog(final int level, final String tag, final String msg, final Throwable tr) {
        if (TextUtils.isEmpty(logFilePath) || TextUtils.isEmpty(msg)) {
            return;
        }
        // The pid and thread id are read before the task is queued, so the record shows the
        // calling thread and not the executor thread.
        final int pid = android.os.Process.myPid();
        final long tid = Thread.currentThread().getId();
        execute(new Runnable() {
            @Override
            public void run() {
                //文件大小限制
                if (new File(logFilePath).length() > maxFileSize) {
                    rotate();
                    logFilePath = LogFileUtil.newFilePath(logDirPath);
                    upload(autoUpload);
                }
                String timeStr = LogRecord.formatTime(System.currentTimeMillis());

                // Android levels rise from VERBOSE (2) to ERROR (6); with logLevel DEBUG (3), a
                // WARN (5) message is printed and a VERBOSE one is not.
                if (logLevel <= level) {
                    Log.println(level, tag, tid + "/" + msg + "\n" + Log.getStackTraceString(tr));
                }
                if (uploadLevel <= level && (uploadFilter == null || uploadFilter.accept())) {
                    writeRecord(LogRecord.format(tag, timeStr, pid, tid, msg, tr));
                }
            }
        });
        // The listener runs at once on the caller's thread, often before the background task has
        // written the record.
        if (listenerEnabled && logListener != null && logLevel <= level) {
            logListener.onLog(level, tag, msg);
        }
    }

    /**
     * 切割日志，立即写入下一个日志文件
     */
    abstract void rotate();

    /**
     * 写入日志
     *
     * @param record 日志内容
     */
    abstract void writeRecord(String record);

    /**
     * 上传日志
     *
     * @param instant 是否实时上传
     */
    abstract void upload(boolean instant);

    /**
     * With a single thread, records are written in the order they were submitted, and logFilePath
     * is only changed on that thread.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();

    public interface Filter {

        boolean accept();
    }

}
