/*
 * Shows the logged-in user's gift-giving records as a paged list, ten rows per request, fetched
 * through GiftGivingPresenter. initView shows the loading view, builds the presenter with a
 * GiftListCallback and calls getData for page 1. A pull-down runs getData again and a pull-up
 * calls refresh for the next page. Both send the same JSON body except for pageno. The shared page
 * field holds the last page asked for, and the callback appends each result to the adapter and
 * switches the StateLayout between its content, empty and no-network views.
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
import com.belbenia.rrmmp.adapter.RecgiftsBeanAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.GiftGivingPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PresentFragment extends WDFragment {
    @BindView(R2.id.gift_recyc)
    RecyclerView gift_recyc;
    /**
     * Last page requested: getData sets it to 1, refresh raises it and fail lowers it while it is
     * above 1.
     */
    public int page = 1;
    /**
     * Read once in initView and reused in every request body.
     */
    private long user_id;
    RecgiftsBeanAdapter recgiftsBeanAdapter;
    GiftGivingPresenter giftGivingPresenter;
    @BindView(R2.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R2.id.state_layout)
    StateLayout stateLayout;

    @Override
    public String getPageName() {
        return "送礼";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_present;
    }

    @Override
    protected void initView() {
        // The loading view stays up until one of the callback methods switches it.
        stateLayout.showLoddingView();
        user_id = LOGIN_USER.getId();
        // The presenter must exist before getData sends through it, so it is built first.
        giftGivingPresenter = new GiftGivingPresenter(new GiftListCallback());
        getData();

        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the header after a 2000 ms delay, whether or not the response has
                // arrived.
                smartrefreshlayout.finishRefresh(2000);
                // getData then installs a new empty adapter, so the list restarts from page 1.
                recgiftsBeanAdapter.clear();
                getData();
                recgiftsBeanAdapter.notifyDataSetChanged();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Closes the footer after a 2000 ms delay, independent of the request below.
                smartrefreshlayout.finishLoadMore(2000);
                refresh();
                recgiftsBeanAdapter.notifyDataSetChanged();
            }
        });

    }

    private void getData() {
        // Resetting here makes the next pull-up ask for page 2.
        page = 1;
        JSONObject jsonObject = new JSONObject();

        try {
            // Every value is put as a string; for user 42 the body is
            // {"userid":"42","pageno":"1","pagesize":"10"}.
            jsonObject.put("userid", "" + user_id);
            jsonObject.put("pageno", "" + page);


            jsonObject.put("pagesize", "10");

            giftGivingPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Each call swaps in a fresh adapter, so rows held by the previous one are no longer
        // shown; success appends to whichever adapter is current when it runs.
        recgiftsBeanAdapter = new RecgiftsBeanAdapter(getContext());
        gift_recyc.setAdapter(recgiftsBeanAdapter);
        gift_recyc.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recgiftsBeanAdapter.notifyDataSetChanged();

    }


    /**
     * Fetches the page after page with the same body as getData; unlike getData it keeps the
     * adapter, so results are appended below the rows already shown.
     */
    private void refresh() {
        // Incremented before sending, and stepped back in fail if the request fails.
        page += 1;

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("userid", "" + user_id);
            jsonObject.put("pageno", "" + page);


            jsonObject.put("pagesize", "10");

            giftGivingPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Handles both first-page and later-page results the same way, always appending to the current
     * adapter.
     */
    class GiftListCallback implements DataCall<RecgiftsBean> {

        @Override
        public void success(RecgiftsBean data, Object... args) {
            // Example: a first page of 10 rows ends on the content view; an empty first page
            // leaves the empty view because the count stays 0; an empty later page with 20 rows
            // held switches to empty, then back to content.
            stateLayout.showContentView();
            List<GiftBean> dataList = data.getList();
            if (dataList.size() == 0) {
                stateLayout.showEmptyView();
            }
            recgiftsBeanAdapter.addAll(dataList);

            int itemCount = recgiftsBeanAdapter.getItemCount();
            if (itemCount != 0) {
                stateLayout.showContentView();
            }
            recgiftsBeanAdapter.notifyDataSetChanged();
        }

        @Override
        public void fail(ApiException data, Object... args) {
            // Example: a pull-up for page 3 fails, page drops to 2, and the next pull-up asks for
            // page 3 again; a failed page 1 stays at 1.
            if (page > 1) {
                page -= 1;
            }
            // The no-network view is shown only when no rows are held, whatever the error.
            if (recgiftsBeanAdapter.getItemCount() == 0) {
                stateLayout.showNoNetworkView();
            }
        }
    }
}
