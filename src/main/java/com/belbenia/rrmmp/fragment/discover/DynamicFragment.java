/*
 * Shows a paged feed of dynamics near the user. initView checks location permission and picks the
 * most accurate cached fix, then getData requests page 1 with the coordinates, the login user id
 * and a page size of 10. GetDy receives each page, appends it to the adapter and switches
 * StateLayout between the loading, content, empty and no-network views. Pull-to-refresh rebuilds
 * the list through getData, load-more asks refresh for the next page, and the shared page counter
 * is stepped back when a request fails.
 */
package com.belbenia.rrmmp.fragment.discover;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbenia.common.bean.DynamBean;
import com.belbenia.common.bean.RandomBean;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDFragment;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.StateLayout;
import com.belbenia.common.util.UIUtils;
import com.belbenia.rrmmp.activity.CommentdetailsActivity;
import com.belbenia.rrmmp.adapter.DynamicAdapter;
import com.belbenia.rrmmp.event.SharedPrefrenceUtils;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.GetDynamicsPreseter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DynamicFragment extends WDFragment {

    @BindView(R2.id.dyna_recyc)
    RecyclerView dyna_recyc;
    @BindView(R2.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R2.id.state_layout)
    StateLayout stateLayout;
    /**
     * Login user id, read once in initView and sent as user_id in every request.
     */
    private long user_id;
    /**
     * Last page requested: getData resets it to 1, refresh increments it before sending, and
     * GetDy.fail steps it back.
     */
    private volatile int page = 1;
    /**
     * Replaced by a new instance on every getData call, so it stays null until the first one;
     * initView relies on that null.
     */
    DynamicAdapter dynamicAdapter;
    GetDynamicsPreseter getDynamicsPreseter;

    @Override
    public String getPageName() {
        return "动态Fragment";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_dynamic;
    }

    /**
     * Both stay 0 until a cached fix is found, and are then sent as the string "0.0" for lon and
     * lat.
     */
    private double latitude = 0;
    private double longitude = 0;

    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {

        user_id = LOGIN_USER.getId();
        getDynamicsPreseter = new GetDynamicsPreseter(new GetDy());

        // Runs before the listeners are set; when permission is already granted it reaches getData
        // itself through getLocationLL.
        getLocation();

        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {

            }

            @Override
            public void loginClick() {

            }
        });
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing the old adapter blanks the list at once; getData then installs a fresh
                // adapter, and that new one is what gets notified. The spinner is closed here
                // without waiting for GetDy.
                dynamicAdapter.clear();
                getData();

                dynamicAdapter.notifyDataSetChanged();
                smartrefreshlayout.finishRefresh(true);
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // refresh keeps the current adapter, so the next page is appended below what is
                // shown; the spinner again closes before any response is handled.
                refresh();
                dynamicAdapter.notifyDataSetChanged();
                smartrefreshlayout.finishLoadMore(true);
            }
        });

        // Taken only when getLocation did not load, that is while the permission request is still
        // open; the permission result then loads page 1 a second time.
        if (dynamicAdapter == null) {
            getData();
        }
    }

    /**
     * Handles every page response, whether it comes from getData or from refresh.
     */
    class GetDy implements DataCall<RandomBean> {
        @Override
        public void success(RandomBean data, Object... args) {
            stateLayout.showContentView();
            List<DynamBean> list = data.getList();
            if (list.size() == 0) {
                stateLayout.showEmptyView();
            }
            // itemCount is read before addAll, so it counts only earlier pages. Example: with 10
            // held and 0 returned, the empty view is shown and then replaced by content; with 0
            // held and 0 returned, the empty view stays.
            int itemCount = dynamicAdapter.getItemCount();
            if (itemCount != 0) {
                stateLayout.showContentView();
            }
            dynamicAdapter.addAll(list);



            dynamicAdapter.notifyDataSetChanged();
        }

        @Override
        public void fail(ApiException data, Object... args) {
            // A failed load-more steps the page back; the no-network view is shown only when no
            // items are held.
            if (page > 1) {
                // Example: a load-more to page 3 fails and page returns to 2, so the next
                // load-more asks for page 3 again.
                page--;
            }
            if (dynamicAdapter.getItemCount() == 0) {
                stateLayout.showNoNetworkView();
            }
        }
    }

    /**
     * ReleseMessageActivity and CommentdetailsActivity leave "Discover" = "1" when they close after
     * publishing or deleting a dynamic: the feed then reloads from page 1 and the mark is cleared.
     */
    @Override
    public void onResume() {
        super.onResume();
        if ("1".equals(SharedPrefrenceUtils.getString(getContext(), "Discover"))) {
            SharedPrefrenceUtils.saveString(getContext(), "Discover", null);
            getData();
        }
    }

    /**
     * Increments first so that the request names the new page; unlike getData it shows no loading
     * view and keeps the adapter.
     */
    private void refresh() {
        page++;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("lon", "" + longitude);
            jsonObject.put("lat", "" + latitude);
            jsonObject.put("pageno", "" + page);
            jsonObject.put("pagesize", "10");
            jsonObject.put("user_id", "" + user_id);
            getDynamicsPreseter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts over at page 1 and shows the loading view, then swaps in a new empty adapter. GetDy
     * adds into whichever adapter the field holds when the response is handled. It is called from
     * initView, pull-to-refresh, onResume, getLocationLL and the permission result.
     */
    public void getData() {
        page = 1;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("lon", "" + longitude);
            jsonObject.put("lat", "" + latitude);
            jsonObject.put("pageno", "" + page);
            jsonObject.put("pagesize", "10");
            jsonObject.put("user_id", "" + user_id);
            stateLayout.showLoddingView();
            getDynamicsPreseter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        dynamicAdapter = new DynamicAdapter(getActivity());

        dyna_recyc.setAdapter(dynamicAdapter);
        dyna_recyc.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // Tapping a dynamic opens CommentdetailsActivity with that item under the extra key
        // "dyname".
        dynamicAdapter.setCallBack(new DynamicAdapter.CallBack() {
            @Override
            public void Back(int i, List<DynamBean> randomBeans) {
                DynamBean dynamBean = randomBeans.get(i);
                Intent intent = new Intent(getContext(), CommentdetailsActivity.class);
                intent.putExtra("dyname", dynamBean);
                startActivity(intent);
            }
        });
    }

    /**
     * Both fine and coarse location must be granted before the location is read now. If either is
     * missing, the missing ones are requested with code 2, which onRequestPermissionsResult
     * matches, and loading waits for that result, apart from the fallback in initView.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void getLocation() {

        ArrayList<String> list = new ArrayList<>();

        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            list.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            list.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        if (list.size() == 0) {
            getLocationLL();
        } else {
            requestPermissions(list.toArray(new String[list.size()]), 2);
            UIUtils.showToastSafe("没有定位权限");
        }

    }

    /**
     * Loads page 1 whether or not a fix exists; a fix is stored first so that this request carries
     * it.
     */
    private void getLocationLL() {

        Log.d("*************", "获取定位权限1 - 开始");

        Location location = getLastKnownLocation();
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();

            getData();

            String str = "维度：" + location.getLatitude() + "\n"
                    + "经度：" + location.getLongitude();
            Log.d("*************", "经纬度：" + str);
        } else {

            getData();
            Log.d("*************", "获取定位权限7 - 位置获取失败");
        }
    }

    /**
     * Looks only at enabled providers and keeps the cached fix with the smallest accuracy radius.
     * Ties keep the earlier provider, and null means no provider had a fix. Example: fixes of 20 m
     * and 5 m give the 5 m one.
     */
    private Location getLastKnownLocation() {
        LocationManager mLocationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = mLocationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            Location l = mLocationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            if (bestLocation == null) {
                bestLocation = l;
                continue;
            }
            if (l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        return bestLocation;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 2) {


            // Only the first result is checked: that is fine location when it was requested,
            // otherwise coarse. A denial still loads page 1, with both coordinates at 0.
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                // 获取到了权限
                UIUtils.showToastSafe("同意定位权限");
                getLocationLL();
            } else {
                UIUtils.showToastSafe("未同意获取定位权限");
                getData();
            }

        }
    }
}
