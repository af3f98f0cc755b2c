package com.belbenia.common.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * The device's position as the app uses it: startLocation() takes the newest last known location
 * of the enabled providers and names its city through the Geocoder; getLastLocationEntry() gives
 * the result of the latest startLocation() (null until one found a location).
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
        Location location = lastKnownLocation();
        if (location == null) {
            return;
        }
        String city = "";
        if (Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context, Locale.CHINA)
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    String locality = found.get(0).getLocality();
                    city = locality == null ? "" : locality;
                }
            } catch (IOException e) {
                // 没有地理编码服务: the city stays unnamed
                e.printStackTrace();
            }
        }
        lastLocationEntry = new LocationResultEntry(city);
    }

    public LocationResultEntry getLastLocationEntry() {
        return lastLocationEntry;
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            // 没有定位权限
            return null;
        }
        return best;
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
