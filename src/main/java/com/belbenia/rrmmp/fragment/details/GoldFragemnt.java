/*
 * Shows the logged-in user's coin records in pages of 10 through GetCoinRecordPresenter, with the
 * inner GetCoin callback filling the list. getData restarts at page 1 with a new presenter and a
 * new adapter, and refresh reuses that presenter to ask for page + 1, so refresh relies on getData
 * having run first. page is shared between the two requests and fail, which steps it back after a
 * failed later page. StateLayout shows loading first, then content, empty or no-network, and its
 * retry runs getData.
 */
package com.belbenia.rrmmp.fragment.details;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbenia.common.bean.GoldBean;
import com.belbenia.common.bean.GoldList;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDFragment;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.adapter.GoldAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.GetCoinRecordPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GoldFragemnt extends WDFragment {
    /**
     * 1-based number of the page last asked for.
     */
    public int page = 1;
    @BindView(R2.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R2.id.state_layout)
    StateLayout stateLayout;
    @BindView(R2.id.top_recyc)
    RecyclerView top_recyc;

    private GoldAdapter goldAdapter;

    GetCoinRecordPresenter getCoinRecordPresenter;

    @Override
    public String getPageName() {
        return "金币";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gold_fragment;
    }

    @Override
    protected void initView() {
        // getData, called right after, replaces this presenter with one of its own, and refresh
        // later uses that one.
        getCoinRecordPresenter = new GetCoinRecordPresenter(new GetCoin());

        stateLayout.showLoddingView();
        getData();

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

                // The header closes after a fixed 2000 ms; clear empties the old adapter before
                // getData installs a new one.
                smartrefreshlayout.finishRefresh(2000);
                goldAdapter.clear();
                getData();
                goldAdapter.notifyDataSetChanged();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // refresh sends page + 1, and success appends those rows to the current adapter.
                smartrefreshlayout.finishLoadMore(2000);
                refresh();
                goldAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Resets page, builds a new presenter, sends the request and then installs a fresh adapter;
     * success fills whichever adapter goldAdapter holds when it runs.
     */
    private void getData() {
        page = 1;

        getCoinRecordPresenter = new GetCoinRecordPresenter(new GetCoin());
        JSONObject jsonObject = new JSONObject();
        try {
            // The id is read from LOGIN_USER on every request, and all values are sent as strings.
            jsonObject.put("userid", "" + LOGIN_USER.getId());
            jsonObject.put("pageno", "" + page);
            jsonObject.put("pagesize", "10");

            getCoinRecordPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        goldAdapter = new GoldAdapter(getActivity());
        top_recyc.setAdapter(goldAdapter);
        top_recyc.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        goldAdapter.notifyDataSetChanged();
    }

    /**
     * Requests the next page. page is rolled back on failure.
     */
    private void refresh() {
        page += 1;

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", "" + LOGIN_USER.getId());
            jsonObject.put("pageno", "" + page);
            jsonObject.put("pagesize", "10");

            getCoinRecordPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    class GetCoin implements DataCall<GoldList> {

        @Override
        public void success(GoldList data, Object... args) {

            stateLayout.showContentView();

            List<GoldBean> dataList = data.getList();


            // Example: with 10 rows from page 1 and an empty page 2, the empty view is set but
            // content is shown again because itemCount is 10.
            if (dataList.size() == 0) {
                stateLayout.showEmptyView();
            }

            goldAdapter.addAll(dataList);
            int itemCount = goldAdapter.getItemCount();

            if (itemCount != 0) {
                stateLayout.showContentView();
            }

            goldAdapter.notifyDataSetChanged();
        }

        @Override
        public void fail(ApiException data, Object... args) {
            // A failed page 2 sets page back to 1, so the next load-more asks for page 2 again;
            // page 1 itself is never lowered.
            if (page > 1) {
                page -= 1;
            }
            // The no-network view only replaces an empty list; rows already shown stay visible
            // when a request fails.
            if (goldAdapter.getItemCount() == 0) {
                stateLayout.showNoNetworkView();
            }
        }
    }
}
