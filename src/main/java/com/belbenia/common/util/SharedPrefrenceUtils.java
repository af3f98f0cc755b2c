package com.belbenia.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores plain strings in the app's "config" preferences file, the same file that
 * com.belbenia.rrmmp.event.SharedPrefrenceUtils reads and writes.
 */
public class SharedPrefrenceUtils {

    private static final String NAME = "config";

    public static void saveString(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        sp.edit().putString(key, value).apply();
    }
}
