/*
 * Shows the logged-in user's withdrawal records as a paged list, ten rows per request, fetched
 * through WithdrawalsRecordPresenter. initView builds one presenter with a WithdrawCallback, loads
 * page 1 through getData and wires three triggers. The StateLayout retry button and a pull-down
 * call getData, and a pull-up calls refresh. getData cancels the presenter's request before
 * sending its own and installs a new adapter. The page field is shared by both request paths and
 * the callback, which appends rows and switches between the content, empty and no-network views.
 */
package com.belbenia.rrmmp.fragment.details;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbenia.common.bean.WithdrawBean;
import com.belbenia.common.bean.WithdrawList;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDFragment;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.adapter.WithdrawAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.WithdrawalsRecordPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawFragment extends WDFragment {
    /**
     * getData sets it to 1, refresh raises it and fail lowers it while above 1.
     */
    public int page = 1;
    @BindView(R2.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R2.id.with_recyc)
    RecyclerView with_recyc;
    WithdrawAdapter withdrawAdapter;
    WithdrawalsRecordPresenter withdrawalsRecordPresenter;
    @BindView(R2.id.state_layout)
    StateLayout stateLayout;

    @Override
    public String getPageName() {
        return "提现";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_withdraw;
    }

    @Override
    protected void initView() {
        stateLayout.showLoddingView();
        // Created once here and reused by every getData and refresh call, so cancelRequest in
        // getData acts on the same presenter.
        withdrawalsRecordPresenter = new WithdrawalsRecordPresenter(new WithdrawCallback());
        getData();

        // The retry on the no-network view reloads page 1; loginClick does nothing here.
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
                // The header closes after 2000 ms on a timer, independent of the request.
                smartrefreshlayout.finishRefresh(2000);
                // getData follows with a new empty adapter, so the reload shows only page 1.
                withdrawAdapter.clear();
                getData();
                withdrawAdapter.notifyDataSetChanged();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The footer closes after 2000 ms on a timer, independent of the request.
                smartrefreshlayout.finishLoadMore(2000);
                refresh();
                withdrawAdapter.notifyDataSetChanged();
            }
        });
    }

    private void getData() {
        // Cancels the presenter's request before starting the page-1 load, so a retry or pull-down
        // does not run alongside it.
        withdrawalsRecordPresenter.cancelRequest();
        page = 1;
        JSONObject jsonObject = new JSONObject();

        try {
            // User id is read from LOGIN_USER per request; for user 42 this sends
            // {"userid":"42","pageno":"1","pagesize":"10"}.
            jsonObject.put("userid", "" + LOGIN_USER.getId());
            jsonObject.put("pageno", "" + page);

            jsonObject.put("pagesize", "10");

            withdrawalsRecordPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The previous adapter and its rows are dropped; success appends to whichever adapter is
        // current when it runs.
        withdrawAdapter = new WithdrawAdapter(getContext());
        with_recyc.setAdapter(withdrawAdapter);
        with_recyc.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        withdrawAdapter.notifyDataSetChanged();


    }


    /**
     * Asks for the page after page through the shared presenter with no cancel first; rows are
     * appended to the current adapter.
     */
    private void refresh() {
        // Incremented before sending, and fail steps it back if the request fails.
        page += 1;

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("userid", "" + LOGIN_USER.getId());
            jsonObject.put("pageno", "" + page);

            jsonObject.put("pagesize", "10");

            withdrawalsRecordPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Handles both page-1 and later-page results, always appending.
     */
    class WithdrawCallback implements DataCall<WithdrawList> {

        @Override
        public void success(WithdrawList data, Object... args) {
            // Example: an empty page 1 leaves the empty view since the count stays 0; an empty
            // page 2 with 10 rows held flips to empty, then back to content.
            stateLayout.showContentView();
            List<WithdrawBean> dataList = data.getList();
            if (dataList.size() == 0) {
                stateLayout.showEmptyView();
            }
            withdrawAdapter.addAll(dataList);
            int itemCount = withdrawAdapter.getItemCount();
            if (itemCount != 0) {
                stateLayout.showContentView();
            }

            withdrawAdapter.notifyDataSetChanged();
        }

        @Override
        public void fail(ApiException data, Object... args) {
            // A failed load-more steps the page back. The no-network view, whose retry calls
            // getData, is shown only when no rows are held.
            if (page > 1) {
                // Example: page 4 fails, page becomes 3, and the next pull-up requests page 4
                // again.
                page -= 1;
            }
            if (withdrawAdapter.getItemCount() == 0) {
                stateLayout.showNoNetworkView();
            }
        }
    }
}
