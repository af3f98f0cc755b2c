// Stand-in for the NetEase live player SDK (not served): the device facts the player's log header names, read from the system when asked.
package com.netease.neliveplayer.proxy.device.info;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.netease.neliveplayer.proxy.log.LogManager;

public enum DeviceInfo {
    INSTANCE;

    /** The context the player's log manager was given; null before that. */
    private static Context context() {
        return LogManager.Holder.INSTANCE.context;
    }

    public String getDeviceId() {
        Context context = context();
        if (context == null) {
            return null;
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getNetworkType() {
        Context context = context();
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null ? "none" : info.getTypeName();
    }

    public String getIsp() {
        Context context = context();
        if (context == null) {
            return null;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? null : tm.getNetworkOperatorName();
    }
}
