package com.belbenia.rrmmp.event;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores plain strings in the app's "config" preferences file, shared with
 * com.belbenia.common.util.SharedPrefrenceUtils. getString gives null for a key never saved.
 */
public class SharedPrefrenceUtils {

    private static final String NAME = "config";

    public static void saveString(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        sp.edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        return sp.getString(key, null);
    }
}
