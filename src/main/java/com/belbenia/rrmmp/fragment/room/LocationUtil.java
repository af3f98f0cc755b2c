/*
 * Takes the user to the system screen for location sources, where positioning can be switched on,
 * launched from the given activity.
 */
package com.belbenia.rrmmp.fragment.room;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

/** Location helpers. */
public class LocationUtil {

    /** Opens the system's location settings. */
    public static void openGpsSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivity(intent);
    }
}
