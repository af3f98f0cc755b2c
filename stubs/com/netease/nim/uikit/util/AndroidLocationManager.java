// Stand-in for the NetEase NIM UIKit (not served): answers the device's last known location from android.location, and checks installed apps.
package com.netease.nim.uikit.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AndroidLocationManager {

    public interface OnLocationListener {
        void onResult(boolean hasResult, LocationResultEntry locationResult);
    }

    public static class LocationResultEntry {
        private final double longitude;
        private final double latitude;
        private final String city;
        private final String address;

        LocationResultEntry(double longitude, double latitude, String city, String address) {
            this.longitude = longitude;
            this.latitude = latitude;
            this.city = city;
            this.address = address;
        }

        public double getLongitude() {
            return longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public String getCity() {
            return city;
        }

        public String getAddress() {
            return address;
        }
    }

    private static AndroidLocationManager instance;

    private final Context context;
    private OnLocationListener listener;

    private AndroidLocationManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AndroidLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new AndroidLocationManager(context);
        }
        return instance;
    }

    public void setOnLocationListener(OnLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Tells the listener the newest last known location of any provider, with its city and
     * address when the geocoder knows them; hasResult false when there is none or the app may not
     * read it.
     */
    public void startLocation() {
        Location location = lastKnownLocation();
        if (listener == null) {
            return;
        }
        if (location == null) {
            listener.onResult(false, null);
            return;
        }
        String city = "";
        String address = "";
        if (Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context, Locale.CHINA)
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    city = a.getLocality() == null ? "" : a.getLocality();
                    address = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : "";
                }
            } catch (IOException e) {
                // no geocoding service: the place stays unnamed
            }
        }
        listener.onResult(true, new LocationResultEntry(location.getLongitude(), location.getLatitude(), city, address));
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }

    public boolean isApplicationInstall(String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
