/*
 * Shows the logged-in user's recharge records as a paged list, ten rows per request, fetched
 * through RechargeRecordPresenter. initView shows the loading view and calls getData for page 1.
 * It then wires three triggers: the StateLayout retry button and a pull-down both call getData,
 * and a pull-up calls refresh for the next page. Each getData builds a new presenter and adapter,
 * and refresh sends through whichever presenter getData created last. RechargeCallback appends
 * results and chooses among the content, empty and no-network views.
 */
package com.belbenia.rrmmp.fragment.details;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbenia.common.bean.RechargeBean;
import com.belbenia.common.bean.RechargeList;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDFragment;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.adapter.TopAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.RechargeRecordPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TopupFragment extends WDFragment {
    @BindView(R2.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R2.id.top_recyc)
    RecyclerView top_recyc;
    RechargeRecordPresenter rechargeRecordPresenter;
    private TopAdapter topAdapter;
    @BindView(R2.id.state_layout)
    StateLayout stateLayout;
    /**
     * getData sets it to 1, refresh raises it and fail lowers it while above 1.
     */
    public int page = 1;

    @Override
    public String getPageName() {
        return "充值页面";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag;
    }

    @Override
    protected void initView() {
        stateLayout.showLoddingView();
        // Must run before any pull-up, because getData is where the presenter and adapter are
        // first created.
        getData();

        // The retry button on the no-network view reloads from page 1; loginClick has no action
        // here.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                getData();
            }

            @Override
            public void loginClick() {

            }
        });
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The header closes after 2000 ms regardless of when the response arrives.
                smartrefreshlayout.finishRefresh(2000);
                // getData then replaces the adapter with a new empty one, so the reload starts
                // clean.
                topAdapter.clear();
                getData();
                topAdapter.notifyDataSetChanged();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The footer closes after 2000 ms regardless of when the response arrives.
                smartrefreshlayout.finishLoadMore(2000);
                refresh();
                topAdapter.notifyDataSetChanged();
            }
        });


    }

    private void getData() {
        page = 1;
        // A new presenter and callback on every call; refresh uses the most recent one.
        rechargeRecordPresenter = new RechargeRecordPresenter(new RechargeCallback());
        JSONObject jsonObject = new JSONObject();

        try {
            // The user id is read from LOGIN_USER on each request, not cached; for user 42 the
            // body is {"userid":"42","pageno":"1","pagesize":"10"}.
            jsonObject.put("userid", "" + LOGIN_USER.getId());
            jsonObject.put("pageno", "" + page);

            jsonObject.put("pagesize", "10");

            rechargeRecordPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Each call drops the old adapter and its rows; the callback appends to whichever adapter
        // is current when it runs.
        topAdapter = new TopAdapter(getActivity());
        top_recyc.setAdapter(topAdapter);
        top_recyc.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        topAdapter.notifyDataSetChanged();

    }

    /**
     * Requests the next page through the presenter from the last getData. The adapter is kept, so
     * new rows are added after those already held.
     */
    private void refresh() {
        // Incremented before sending, and fail steps it back if the request fails.
        page += 1;

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("userid", "" + LOGIN_USER.getId());
            jsonObject.put("pageno", "" + page);

            jsonObject.put("pagesize", "10");


            rechargeRecordPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * One instance is made for each getData call, and both first and later pages go through it.
     */
    class RechargeCallback implements DataCall<RechargeList> {

        @Override
        public void success(RechargeList data, Object... args) {
            // Example: 10 rows on page 1 show content; an empty page 1 leaves the empty view; an
            // empty page 3 with 20 rows held flips to empty, then back to content.
            stateLayout.showContentView();
            List<RechargeBean> dataList = data.getList();
            if (dataList.size() == 0) {
                stateLayout.showEmptyView();
            }

            topAdapter.addAll(dataList);

            int itemCount = topAdapter.getItemCount();
            if (itemCount != 0) {
                stateLayout.showContentView();
            }

            topAdapter.notifyDataSetChanged();
        }

        @Override
        public void fail(ApiException data, Object... args) {
            // A failed load-more steps the page back. The no-network view, whose retry calls
            // getData, is shown only when no rows are held.
            if (page > 1) {
                page -= 1;
            }
            if (topAdapter.getItemCount() == 0) {
                stateLayout.showNoNetworkView();
            }
        }
    }
}
