/*
 * Static helpers that use the context from WDApplication.getContext() to read resources and show
 * toasts.
 */
package com.belbenia.common.util;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.belbenia.common.core.WDApplication;

public class UIUtils {

    public static Resources getResources() {
        return WDApplication.getContext().getResources();
    }

    /** A short toast, from any thread. */
    public static void showToastSafe(final String text) {
        // Posting to the main looper lets background threads call this; the toast shows after the
        // main thread's current work.
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(WDApplication.getContext(), text, Toast.LENGTH_SHORT).show());
    }
}
