/*
 * Converts dp to pixels, rounding: 10dp at density 2.75 gives 28.
 */
package com.belbenia.common.core;

import android.content.Context;

public class ActivityUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
