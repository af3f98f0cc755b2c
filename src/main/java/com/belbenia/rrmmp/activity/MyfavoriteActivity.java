/*
 * Favorites screen listing the rooms the logged-in user has collected, ten per page, with
 * pull-to-refresh and load-more. getData restarts at page 1 and installs a fresh CollectAdapter;
 * refresh advances the page and requests the next batch for the current adapter. Both send through
 * one GetRoomCollectionPresenter. Its GetRoom callback adds the results and picks the state view,
 * or steps the page counter back when a later page fails.
 */
package com.belbenia.rrmmp.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.bean.CollectBean;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.adapter.CollectAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.GetRoomCollectionPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/main/MyfavoriteActivity")
public class MyfavoriteActivity extends WDActivity {
    @BindView(R2.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R2.id.myfavorite_recyc)
    RecyclerView myfavorite_recyc;
    @BindView(R2.id.state_layout)
    StateLayout stateLayout;
    GetRoomCollectionPresenter getRoomCollectionPresenter;
    private long userId;
    /**
     * Total count from the latest response.
     */
    private int renewNum;
    /**
     * Page number of the last request; starts at 1, is raised by refresh and is reset by getData.
     */
    private volatile int page = 1;
    CollectAdapter collectAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myfavorite;
    }



    @Override
    protected void initView() {
        initTitle("我的收藏","",0);
        userId = LOGIN_USER.getId();
        getRoomCollectionPresenter=new GetRoomCollectionPresenter(new GetRoom());

        // Creates the first adapter, which the refresh and load-more listeners below rely on.
        getData();

        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends the refresh indicator after a 2000 ms delay, independent of when the
                // response arrives.
                smartrefreshlayout.finishRefresh(2000);
                // Clears the old adapter before getData replaces it with a new one.
                collectAdapter.clear();
                getData();
                collectAdapter.notifyDataSetChanged();
            }
        });

        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Ends the load-more indicator after 2000 ms, whatever the request's outcome.
                smartrefreshlayout.finishLoadMore(2000);
                refresh();
                collectAdapter.notifyDataSetChanged();
            }
        });


    }

    private void refresh() {
        // Incremented before the request so the failure callback can undo it; from page 2 the next
        // call asks for pageno 3.
        page++;
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("userid",""+userId);
            jsonObject.put("pageno",""+page);
            jsonObject.put("pagesize","10");
            // No loading view here, so the current list stays visible while the next page loads.
            getRoomCollectionPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void getData() {
        page=1;
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("userid",""+userId);
            jsonObject.put("pageno",""+page);
            jsonObject.put("pagesize","10");
            stateLayout.showLoddingView();
            getRoomCollectionPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A new adapter is attached on each call, so the callback adds results from a restart to
        // this new adapter.
        collectAdapter = new CollectAdapter(this);
        myfavorite_recyc.setAdapter(collectAdapter);
        myfavorite_recyc.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        collectAdapter.notifyDataSetChanged();

    }

    @Override
    protected void destoryData() {

    }

    class GetRoom implements DataCall<CollectBean> {

        @Override
        public void success(CollectBean data, Object... args) {
            renewNum = data.getTotal();
            // The empty view is shown only when this response is empty and nothing is loaded yet.
            if(data.getList().size() == 0 && collectAdapter.getItemCount() == 0){
                stateLayout.showEmptyView();
            }else{
                stateLayout.showContentView();
            }
            collectAdapter.addAll(data.getList());
            collectAdapter.notifyDataSetChanged();
        }

        @Override
        public void fail(ApiException data, Object... args) {
            // A failed load-more rolls page back, so after page 3 fails the next load-more asks
            // for 3 again, and no error view replaces the list.
            if (page > 1) {
                page--;
                return;
            }
            // Only a failed first page shows the no-network view.
            stateLayout.showNoNetworkView();
        }
    }
}
