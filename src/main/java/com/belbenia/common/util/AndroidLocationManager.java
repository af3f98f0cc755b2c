package com.belbenia.common.util;

import android.content.Context;

/**
 * The device's position as the app uses it: startLocation() asks NIM UIKit's
 * AndroidLocationManager (the newest last known location of the enabled providers, its city
 * named through the Geocoder); getLastLocationEntry() gives the result of the latest
 * startLocation() (null until one found a location).
 */
public class AndroidLocationManager {

    private static AndroidLocationManager instance;

    private final Context context;
    private LocationResultEntry lastLocationEntry;

    private AndroidLocationManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AndroidLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new AndroidLocationManager(context);
        }
        return instance;
    }

    public void startLocation() {
        com.netease.nim.uikit.util.AndroidLocationManager locator =
                com.netease.nim.uikit.util.AndroidLocationManager.getInstance(context);
        // The UIKit's manager has one listener; its other user sets its own before each start.
        locator.setOnLocationListener(new com.netease.nim.uikit.util.AndroidLocationManager.OnLocationListener() {
            @Override
            public void onResult(boolean hasResult, com.netease.nim.uikit.util.AndroidLocationManager.LocationResultEntry result) {
                if (hasResult) {
                    lastLocationEntry = new LocationResultEntry(result.getCity());
                }
            }
        });
        locator.startLocation();
    }

    public LocationResultEntry getLastLocationEntry() {
        return lastLocationEntry;
    }

    public static class LocationResultEntry {
        private final String city;

        LocationResultEntry(String city) {
            this.city = city;
        }

        public String getCity() {
            return city;
        }
    }
}
