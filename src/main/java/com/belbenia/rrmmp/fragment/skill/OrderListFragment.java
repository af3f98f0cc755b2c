/*
 * Drives a paged order list. initView gets the adapter from the subclass and starts the first
 * load. getData restarts at page 1, and loadData sends the user, role, state and page to the
 * server, then merges the reply into mList, which the adapter displays. A row button goes through
 * Moves to updateOrder, which asks the server to change that order's state and, on success, has
 * the parent pager reload every list. Paging state lives in page and in the refresh layout's
 * no-more-data flag, and both the success and fail paths keep the two in step.
 */
package com.belbenia.rrmmp.fragment.skill;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbenia.common.bean.OrderModel;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDFragment;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.StateLayout;
import com.belbenia.common.util.UIUtils;
import com.belbenia.rrmmp.adapter.OrderAdapter;
import com.belbenia.rrmmp.adapter.OrderAdapter2;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.GetOrderPresenter;
import com.belbenia.rrmmp.presenter.UpdateOrderPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One state's list of orders, 10 per page, with pull-down refresh and load-more; a row's buttons
 * move its order to another state. OrderSubSubFragment lists the orders I placed and
 * OrderSubSubFragment2 those I received; each says whose orders, which state and where a tap leads.
 */
public abstract class OrderListFragment extends WDFragment {

    @BindView(R2.id.recy)
    RecyclerView mRecy;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.state_layout)
    StateLayout stateLayout;
    /**
     * Backs the adapter. A refresh clears it only in the success callback, so old rows stay
     * visible until new data arrives; load-more appends to it.
     */
    List<OrderModel.ListBean> mList = new ArrayList<>();
    BaseQuickAdapter<OrderModel.ListBean, BaseViewHolder> mAdapter;
    private int PAGE_SIZE = 10;
    /**
     * The 1-based page to request next. getData resets it, load-more raises it before the request,
     * and a failed load-more lowers it again.
     */
    private int page = 1;

    /**
     * The rows' buttons, for either side's adapter: refuse and cancel move the order to "4",
     * accept to "2", finish to "3".
     */
    final Moves moves = new Moves();

    /**
     * The adapter over mList for the type in the arguments, its buttons calling moves.
     */
    abstract BaseQuickAdapter<OrderModel.ListBean, BaseViewHolder> adapter();

    /**
     * "1" for the orders I placed, "2" for those I received.
     */
    abstract String role();

    /**
     * The state listed: "1" not yet taken, "2" taken, "3" finished.
     */
    abstract String state();

    /**
     * Opens the order at position in its detail screen.
     */
    abstract void open(int position);

    @Override
    protected void initView() {
        mAdapter = adapter();
        // This separate StateLayout, set to its empty state, is what the adapter shows when mList
        // has no rows. The bound stateLayout instead covers the whole list with its loading or
        // no-network states.
        StateLayout emptyView = new StateLayout(getActivity());
        mAdapter.setEmptyView(emptyView);
        emptyView.showEmptyView();
        mRecy.setAdapter(mAdapter);
        mRecy.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                open(position);
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request and lowered by fail, so after a failed page 3 the next
                // load-more asks for page 3 again.
                page += 1;
                loadData(false);
            }
        });
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Retry from the no-network view shows loading and reloads from page 1.
                stateLayout.showLoddingView();
                getData();
            }

            @Override
            public void loginClick() {

            }
        });
        stateLayout.showLoddingView();
        getData();
    }

    /**
     * Reloads from page 1.
     */
    public void getData() {
        page = 1;
        // Clears the no-more-data flag that an earlier last page set, so load-more works again
        // after a refresh.
        mRefreshLayout.resetNoMoreData();
        loadData(true);
    }

    private void loadData(final boolean isRefresh) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Every value is sent as a string, for example page 2 as "2" and the page size as
            // "10".
            jsonObject.put("userid", "" + LOGIN_USER.getId());
            jsonObject.put("role", role());
            jsonObject.put("type", state());
            jsonObject.put("pageno", "" + page);
            jsonObject.put("pagesize", "" + PAGE_SIZE);
            new GetOrderPresenter(new DataCall<OrderModel>() {
                @Override
                public void success(OrderModel data, Object... args) {
                    // The reply can arrive after the screen is closed.
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    stateLayout.showContentView();
                    List<OrderModel.ListBean> list = data.getList();
                    // A short page is the last one.
                    boolean isLast = list.size() < PAGE_SIZE;
                    // Example: a refresh returning 7 orders clears mList, shows those 7 and turns
                    // load-more off. One returning exactly 10 leaves load-more on, and an empty
                    // next page then ends paging.
                    if (isRefresh) {
                        mList.clear();
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.setNoMoreData(isLast);
                    } else if (isLast) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        mRefreshLayout.finishLoadMore();
                    }
                    // Added after any clear, so a refresh replaces the rows while load-more
                    // appends them; notifyDataSetChanged redraws every row either way.
                    mList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    // A failed refresh swaps the list area for the no-network view, whose retry
                    // reloads from page 1. A failed load-more keeps the shown rows and only shows
                    // a toast.
                    if (isRefresh) {
                        mRefreshLayout.finishRefresh(false);
                        stateLayout.showNoNetworkView();
                    } else {
                        // The page was not loaded, so the next load-more asks for it again.
                        page -= 1;
                        mRefreshLayout.finishLoadMore(false);
                        UIUtils.showToastSafe(data.getDisplayMessage());
                    }
                }
            }).reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the order to the given state ("2" taken, "3" finished, "4" cancelled or refused);
     * then every state's list is reloaded.
     */
    private void updateOrder(OrderModel.ListBean item, String state) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", "" + LOGIN_USER.getId());
            jsonObject.put("orderid", "" + item.getId());
            jsonObject.put("type", state);
            new UpdateOrderPresenter(new DataCall() {
                @Override
                public void success(Object data, Object... args) {
                    // On success the parent pager reloads all its lists, since the order now
                    // belongs to another state's list. The parent fragment is cast to
                    // OrderSub1Fragment, so it has to be one (or a subclass of one).
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    ((OrderSub1Fragment) getParentFragment()).refresh();
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    UIUtils.showToastSafe(data.getDisplayMessage());
                }
            }).reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A single instance serves both adapters' callback interfaces, which declare the same four
     * moves. The server call uses only the item's id, not the position.
     */
    class Moves implements OrderAdapter.OrderCb, OrderAdapter2.OrderCb {

        @Override
        public void refuse(OrderModel.ListBean item, int position) {
            updateOrder(item, "4");
        }

        @Override
        public void accept(OrderModel.ListBean item, int position) {
            updateOrder(item, "2");
        }

        @Override
        public void cancel(OrderModel.ListBean item, int position) {
            updateOrder(item, "4");
        }

        @Override
        public void finish(OrderModel.ListBean item, int position) {
            updateOrder(item, "3");
        }
    }
}
