/*
 * Lists the logged-in user's exchange records in pages of 10 through ExchangeRecordsPresenter,
 * whose results come back through the inner Recharge callback. getData starts over at page 1 and
 * installs a fresh adapter, while refresh asks for the next page and lets success append to the
 * current adapter. page is shared by both requests and by fail, which steps it back when a later
 * page fails. StateLayout switches between loading, content, empty and no-network views, and its
 * retry button runs getData again.
 */
package com.belbenia.rrmmp.fragment.details;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbenia.common.bean.ConversionBean;
import com.belbenia.common.bean.ConversionList;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDFragment;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.LoadingDialog;
import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.adapter.ConverAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.ExchangeRecordsPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 兑换
 */
public class ConversionFragment extends WDFragment {

    /**
     * Read once in initView, so every request during this fragment's life sends the same id.
     */
    private long user_id;
    /**
     * 1-based number of the page last asked for; getData resets it to 1 and refresh advances it.
     */
    public int page = 1;


    @BindView(R2.id.conver_recyc)
    RecyclerView conver_recyc;
    @BindView(R2.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R2.id.state_layout)
    StateLayout stateLayout;
    ConverAdapter converAdapter;


    ExchangeRecordsPresenter exchangeRecordsPresenter;

    @Override
    public String getPageName() {
        return "兑换";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_conversion;
    }

    @Override
    protected void initView() {
        stateLayout.showLoddingView();
        user_id = LOGIN_USER.getId();

        // The presenter must exist before getData, which sends its request through it.
        exchangeRecordsPresenter = new ExchangeRecordsPresenter(new Recharge());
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

                // Schedules the header to close after 2000 ms, however long the request takes.
                smartrefreshlayout.finishRefresh(2000);
                // Empties the old adapter's rows before getData swaps in a new adapter.
                converAdapter.clear();
                getData();
                converAdapter.notifyDataSetChanged();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // As with pull-to-refresh, the footer closes after a fixed 2000 ms.
                smartrefreshlayout.finishLoadMore(2000);
                refresh();
                converAdapter.notifyDataSetChanged();

            }
        });



    }
    /**
     * Sends the page-1 request first, then builds a new adapter and attaches it with a vertical
     * layout; success adds rows to whichever adapter converAdapter holds when it runs.
     */
    private void getData() {
        page = 1;
        JSONObject jsonObject = new JSONObject();
        try {
            // All values are sent as strings: user 42 on page 1 goes as "42" and "1", with a page
            // size of "10".
            jsonObject.put("userid", "" + user_id);
            jsonObject.put("pageno", "" + page);
            jsonObject.put("pagesize", "10");

            exchangeRecordsPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        converAdapter = new ConverAdapter(getActivity());
        conver_recyc.setAdapter(converAdapter);
        conver_recyc.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        converAdapter.notifyDataSetChanged();
    }


    /**
     * Requests the next page. fail rolls page back if the request fails.
     */
    private void refresh() {
        page += 1;

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", "" + user_id);
            jsonObject.put("pageno", "" + page);
            jsonObject.put("pagesize", "10");

            exchangeRecordsPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Receives presenter results; both methods use converAdapter and stateLayout, so the views
     * must still be bound when a result arrives.
     */
    class Recharge implements DataCall<ConversionList> {

        @Override
        public void success(ConversionList data, Object... args) {

            stateLayout.showContentView();

            List<ConversionBean> dataList = data.getList();
            // An empty page shows the empty view, but the item-count check below restores content
            // if earlier pages left rows: after 20 rows, an empty page 3 ends with content shown.
            if (dataList.size() == 0) {
                stateLayout.showEmptyView();
            }
            converAdapter.addAll(dataList);

            int itemCount = converAdapter.getItemCount();

            if (itemCount != 0) {
                stateLayout.showContentView();


            }
            converAdapter.notifyDataSetChanged();

        }

        @Override
        public void fail(ApiException data, Object... args) {
            // Dismisses the loading dialog and rolls back a failed next page. A failed load with no
            // rows shows the no-network view.
            LoadingDialog.dismissLoadingDialog();
            // Example: a failed load of page 3 sets page back to 2, so the next load-more asks for
            // page 3 again; page 1 is never lowered.
            if (page > 1) {
                page -= 1;
            }
            if (converAdapter.getItemCount() == 0) {
                stateLayout.showNoNetworkView();
            }
        }
    }


}
