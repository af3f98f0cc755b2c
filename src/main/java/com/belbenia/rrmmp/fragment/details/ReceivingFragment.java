/*
 * Shows the logged-in user's received-gift records as a paged list, ten rows per request, fetched
 * through ReceivingGiftsPresenter. initView shows the loading view, builds the presenter with a
 * ReceivingCallback and calls getData for page 1. A pull-down reloads from page 1 and a pull-up
 * calls refresh for the next page. The shared page field records which page was last requested.
 * ReceivingCallback appends every result to the adapter and picks the StateLayout view from the
 * size of the new page and the adapter's total row count.
 */
package com.belbenia.rrmmp.fragment.details;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbenia.common.bean.GiftBean;
import com.belbenia.common.bean.RecgiftsBean;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDFragment;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.adapter.RecgiftsAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.ReceivingGiftsPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReceivingFragment extends WDFragment {
    /**
     * getData sets this to 1, refresh raises it and fail lowers it while above 1.
     */
    public int page = 1;
    @BindView(R2.id.receiving_recyc)
    RecyclerView receiving_recyc;
    private ReceivingGiftsPresenter receivingGiftsPresenter;
    private RecgiftsAdapter recgiftsAdapter;
    @BindView(R2.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R2.id.state_layout)
    StateLayout stateLayout;
    /**
     * Taken from LOGIN_USER once in initView and sent as userid in each request.
     */
    private long user_id;

    @Override
    public String getPageName() {
        return "收礼";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_receiving;
    }

    @Override
    protected void initView() {
        stateLayout.showLoddingView();
        user_id = LOGIN_USER.getId();
        // Built before getData because getData sends through it immediately.
        receivingGiftsPresenter = new ReceivingGiftsPresenter(new ReceivingCallback());
        getData();
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The header closes after 2000 ms on its own timer, not when data arrives.
                smartrefreshlayout.finishRefresh(2000);
                // getData installs a new empty adapter right after, so the reloaded page is shown
                // alone.
                recgiftsAdapter.clear();
                getData();
                recgiftsAdapter.notifyDataSetChanged();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The footer closes after 2000 ms on its own timer, not when data arrives.
                smartrefreshlayout.finishLoadMore(2000);
                refresh();
                recgiftsAdapter.notifyDataSetChanged();
            }
        });

    }

    private void getData() {
        // After this reset a pull-up asks for page 2.
        page = 1;
        JSONObject jsonObject = new JSONObject();

        try {
            // Every field is sent as a string, e.g. {"userid":"42","pageno":"1","pagesize":"10"}.
            jsonObject.put("userid", "" + user_id);
            jsonObject.put("pageno", "" + page);

            jsonObject.put("pagesize", "10");

            receivingGiftsPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // A new adapter each call means rows from before a pull-down are dropped; the callback
        // appends to whichever adapter is current when it runs.
        recgiftsAdapter = new RecgiftsAdapter(getActivity());
        receiving_recyc.setAdapter(recgiftsAdapter);
        receiving_recyc.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recgiftsAdapter.notifyDataSetChanged();
    }

    /**
     * Asks for the page after page. The adapter is left in place, so the callback adds these rows
     * below the ones already held.
     */
    private void refresh() {
        // Incremented before sending, and rolled back by fail if the request fails.
        page += 1;

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("userid", "" + user_id);
            jsonObject.put("pageno", "" + page);

            jsonObject.put("pagesize", "10");

            receivingGiftsPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Serves both getData and refresh responses with the same logic.
     */
    class ReceivingCallback implements DataCall<RecgiftsBean> {

        @Override
        public void success(RecgiftsBean data, Object... args) {
            // Example: a first page of 10 ends on content; an empty first page leaves the empty
            // view since the count stays 0; an empty later page with 10 rows held flips to empty,
            // then back to content.
            stateLayout.showContentView();
            List<GiftBean> dataList = data.getList();
            if (dataList.size() == 0) {
                stateLayout.showEmptyView();
            }
            recgiftsAdapter.addAll(dataList);
            int itemCount = recgiftsAdapter.getItemCount();
            if (itemCount != 0) {
                stateLayout.showContentView();
            }
            recgiftsAdapter.notifyDataSetChanged();
        }

        @Override
        public void fail(ApiException data, Object... args) {
            // A failed load-more is requested again on the next pull-up.
            if (page > 1) {
                // Example: page 2 fails, page returns to 1, so the next pull-up asks for page 2
                // again.
                page -= 1;
            }
            // The no-network view is shown only when no rows are held, whatever the error.
            if (recgiftsAdapter.getItemCount() == 0) {
                stateLayout.showNoNetworkView();
            }
        }
    }
}
