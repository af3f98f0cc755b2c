// Stand-in for LQR emoji (not served): puts text with emoji into a TextView (emoji are plain Unicode here).
package com.lqr.emoji;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public final class MoonUtils {
    private MoonUtils() {
    }

    public static void identifyFaceExpression(Context context, View textView, String value) {
        if (!(textView instanceof TextView)) {
            return;
        }
        TextView tv = (TextView) textView;
        tv.setText(value);
        if (tv instanceof EditText && value != null) {
            ((EditText) tv).setSelection(value.length());
        }
    }
}
