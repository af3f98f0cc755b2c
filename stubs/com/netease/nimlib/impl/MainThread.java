// Stand-in for the NetEase NIM SDK (not served): posts the in-memory services' answers to the main thread.
package com.netease.nimlib.impl;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {

    private MainThread() {
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
