/*
 * Shows a paged list of nearby users, filtered by the current user's id, a sex value and the
 * device's last known coordinates. initView reads the location once, loads page 1 and wires
 * pull-to-refresh, load-more, the retry button and a SexChangeEvent subscription. Every request
 * goes through one presenter whose callback, the inner Neter class, appends rows to the current
 * adapter and switches the StateLayout between loading, content, empty and no-network views. The
 * shared page counter is reset to 1 by a full reload and incremented by load-more, and the
 * callback steps it back when a later page fails.
 */
package com.belbenia.rrmmp.fragment.discover;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbenia.common.bean.NearbyBean;
import com.belbenia.common.bean.NearbyList;
import com.belbenia.common.bean.SexChangeEvent;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDFragment;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.AndroidLocationManager;
import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.adapter.NearbyAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.presenter.GetNearbyPresener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class NearbyFragment extends WDFragment {
    @BindView(R.id.near_recyc)
    RecyclerView near_recyc;
    /**
     * Replaced by a new instance on every page-1 load, so clear() and addAll() always act on
     * whichever adapter is installed in near_recyc at that moment.
     */
    NearbyAdapter nearbyAdapter;
    /**
     * Page number sent with each request: initData2 sets it to 1, refresh() adds one, and a failed
     * load-more subtracts one.
     */
    public int page = 1;
    /**
     * Both coordinates stay at the double default of 0.0 unless location() finds a last known fix.
     */
    private double longitude;
    private double latitude;
    GetNearbyPresener getNearbyPresener;
    private long user_id;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @Override
    public String getPageName() {
        return "附近人fragment";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_nearby;

    }

    /**
     * Sex filter sent with every request; it stays empty until a SexChangeEvent replaces it.
     */
    String sex = "";
    @BindView(R.id.stateLayout)
    StateLayout stateLayout;

    @Override
    protected void initView() {

        user_id = LOGIN_USER.getId();
         getNearbyPresener = new GetNearbyPresener(new Neter());
        // Any exception from location(), such as a SecurityException when location permission is
        // not granted, is swallowed here, so the list still loads with whatever coordinates are
        // set.
        try {
            location();
        } catch (Exception e) {

        }


        initData2();
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                initData2();
            }

            @Override
            public void loginClick() {

            }
        });

        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the refresh header after two seconds whether or not the request has
                // answered.
                smartrefreshlayout.finishRefresh(2000);
                nearbyAdapter.clear();
                initData2();
                nearbyAdapter.notifyDataSetChanged();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                smartrefreshlayout.finishLoadMore(2000);
                // Requests the next page; its rows are appended by Neter.success when the response
                // arrives.
                refresh();
                nearbyAdapter.notifyDataSetChanged();


            }
        });
        // Paired with the unregister in onDestroyView, so the sex subscription lives only as long
        // as this view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sex(SexChangeEvent sexChangeEvent){
        sex = sexChangeEvent.getSex();
        initData2();
    }

    private void initData2() {
        // A full reload always restarts at page 1, so a later load-more continues from page 2.
        page = 1;
        JSONObject jsonObject = new JSONObject();
        try {
            // Every value, numbers included, is sent as a string; for example the coordinates 0.0
            // become "0.0".
            jsonObject.put("pageno", ""+page);
            jsonObject.put("pagesize", "10");
            jsonObject.put("lon", longitude+"");
            jsonObject.put("lat", latitude+"");
            jsonObject.put("user_id", user_id+"");
            jsonObject.put("sex", sex);
            stateLayout.showLoddingView();
            getNearbyPresener.reqeust(jsonObject);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The fresh adapter is installed after the request has been sent, and the response is
        // appended to it because success reads the field when it runs.
        nearbyAdapter = new NearbyAdapter(getContext());
        near_recyc.setAdapter(nearbyAdapter);
        near_recyc.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        nearbyAdapter.notifyDataSetChanged();

    }

    private void refresh() {
        // The page is advanced before the request, so a failure has to undo it: page 2 becomes 3,
        // and if that request fails, fail() sets it back to 2.
        page = page+1;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageno", ""+page);
            jsonObject.put("pagesize", "10");
            jsonObject.put("lon", longitude+"");
            jsonObject.put("lat", latitude+"");
            jsonObject.put("user_id", user_id+"");
            jsonObject.put("sex", sex);
            getNearbyPresener.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void location() {

        //启动定位
        AndroidLocationManager.getInstance(getActivity()).startLocation();
        //获取地理位置管理器
        LocationManager mLocationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        //获取所有可用的位置提供器
        List<String> providers = mLocationManager.getProviders(true);
        String locationProvider;
        // GPS is preferred, and network positioning is used only when GPS is not among the enabled
        // providers.
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            //如果是gps
            locationProvider = LocationManager.GPS_PROVIDER;

        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            //如果是Network
            locationProvider = LocationManager.NETWORK_PROVIDER;
        } else {
            // With no enabled provider the method returns here, leaving latitude and longitude
            // unchanged.
            Toast.makeText(getActivity(), "没有可用的位置提供器", Toast.LENGTH_SHORT).show();
            return;
        }

        //获取位置信息
        Location location = mLocationManager.getLastKnownLocation(locationProvider);
        // A provider with no cached fix returns null, which also keeps the previous coordinates.
        if (location != null) {
            latitude = location.getLatitude(); //纬度
            longitude = location.getLongitude(); //经度
        }
    }
    /**
     * Receives presenter results for both first-page loads and load-more, so it must handle both
     * an empty first page and an empty later page.
     */
    class Neter implements DataCall<NearbyList> {

        @Override
        public void success(NearbyList data, Object... args) {
            stateLayout.showContentView();
            List<NearbyBean>  dataList = data.getList();
            // An empty page first shows the empty view, but the count check below restores the
            // content view when rows are already held: page 3 returning 0 rows while 20 are held
            // ends on the content view.
            if(dataList.size()==0){
                stateLayout.showEmptyView();
            }
            nearbyAdapter.addAll(dataList);
            int count = nearbyAdapter.getItemCount();
            if(count!=0){
                stateLayout.showContentView();
            }
            nearbyAdapter.notifyDataSetChanged();

        }

        @Override
        public void fail(ApiException data, Object... args) {
            // A failed load-more steps the page back. Every failure, not only a lost connection,
            // shows the no-network view when no rows are held.
            if (page > 1) {
                page--;
            }
            if (nearbyAdapter.getItemCount() == 0) {
                stateLayout.showNoNetworkView();
            }
        }
    }
}
