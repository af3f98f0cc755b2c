package com.belbenia.rrmmp.fragment.room;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work off the main thread on a shared pool. */
public class ThreadPoolUtil {

    private static final ExecutorService POOL =
            Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));

    public static void execute(Runnable runnable) {
        POOL.execute(runnable);
    }
}
