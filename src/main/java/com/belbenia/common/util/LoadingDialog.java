/*
 * Holds at most one loading dialog in a static field: each show dismisses the previous dialog
 * first, and each dismiss clears the field.
 */
package com.belbenia.common.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.belbenia.common.R;

/**
 * The one "loading" dialog of the app: a spinner with a message.
 */
public class LoadingDialog {

    private static Dialog dialog;

    public static void showLoadingDialog(Context context, String message) {
        dismissLoadingDialog();
        // A finishing activity gets no dialog, and the field stays null.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.wd_loading);
        ((TextView) dialog.findViewById(R.id.wd_loading_text)).setText(message);
        // The back key can close it, but the field still holds it until the next dismiss.
        dialog.setCancelable(true);
        dialog.show();
    }

    public static void dismissLoadingDialog() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // its window went with its activity
            }
            dialog = null;
        }
    }
}
