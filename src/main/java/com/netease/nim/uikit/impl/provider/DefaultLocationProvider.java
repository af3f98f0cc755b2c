/*
 * Implements LocationProvider on top of AndroidLocationManager. requestLocation registers a
 * listener and starts locating; a result is passed to the callback as longitude, latitude and a
 * "city-address" label. openMap checks three map apps in a fixed order and opens a route to the
 * given point in the first one installed, or shows a toast if none is installed.
 */
package com.netease.nim.uikit.impl.provider;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.model.location.LocationProvider;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nim.uikit.util.AndroidLocationManager;

/**
 * 地理位置信息服务定制者实现类
 */
public class DefaultLocationProvider implements LocationProvider{
    /**
     * This constructor context starts the map activity and shows the toast, while the context
     * passed to each method is only used to fetch the manager.
     */
    private Context mContext;
    public DefaultLocationProvider(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The manager is fetched on the first call of either method and reused afterwards.
     */
    private AndroidLocationManager instance;

    @Override
    public void requestLocation(Context context, final Callback callback) {
        if(instance==null){
            instance=AndroidLocationManager.getInstance(context);
        }
        instance.setOnLocationListener(new AndroidLocationManager.OnLocationListener() {
            @Override
            public void onResult(boolean hasResult, AndroidLocationManager.LocationResultEntry locationResult) {
                if(hasResult){
                    // For example, city "A" and address "B" give the label "A-B"; longitude is
                    // passed before latitude.
                    callback.onSuccess(locationResult.getLongitude(), locationResult.getLatitude(), locationResult.getCity() + "-" + locationResult.getAddress());
                }else{
                    // When there is no result, the callback is never called, so the caller gets no
                    // failure signal.
                    LogUtil.d("requestLocation", "not hasResult");
                }
            }
        });
        instance.startLocation();
    }

    @Override
    public void openMap(Context context, double longitude, double latitude, String address) {
        if(instance==null){
            instance=AndroidLocationManager.getInstance(context);
        }
        // The first installed app in this order is used; each one gets its own URI scheme with the
        // destination latitude, longitude and the label "目的地".
        if (instance.isApplicationInstall("com.autonavi.minimap")) {
            Intent intent = new Intent();
            intent.setPackage("com.autonavi.minimap");
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // Only this intent names its target package; the other two rely on their URI schemes
            // to find the app.
            intent.setData(Uri.parse("androidamap://route?dlat=" + (latitude) + "&dlon=" + (longitude)
                    + "&dname=" + "目的地" + "&dev=0&t=0"));
            mContext.startActivity(intent);
        } else if (instance.isApplicationInstall("com.baidu.BaiduMap")) {
            Intent intent = new Intent();
            intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:" + (latitude) + ","
                    + (longitude) + "|name:" + "目的地" + "&mode=driving"));
            mContext.startActivity(intent);
        } else if (instance.isApplicationInstall("com.tencent.map")) {
            Intent intent = new Intent();
            intent.setData(Uri.parse("qqmap://map/routeplan?type=walk&to=" + "目的地"
                    + "&tocoord=" + (latitude) + "," + (longitude) + "&policy=1&referer=myapp"));
            mContext.startActivity(intent);
        } else {
            ToastHelper.showToast(mContext, mContext.getString(R.string.not_install_any_map_app));
        }
    }
}
