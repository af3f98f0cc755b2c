package com.belbenia.rrmmp.fragment.skill;

import android.os.Bundle;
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
import com.belbenia.rrmmp.activity.OrderDetailActivity;
import com.belbenia.rrmmp.adapter.OrderAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.GetOrderPresenter;
import com.belbenia.rrmmp.presenter.UpdateOrderPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One state's list of the orders I placed (role "1"), 10 per page, with pull-down refresh and
 * load-more. A tap opens the order in OrderDetailActivity.
 */
public class OrderSubSubFragment extends WDFragment {

    /**
     * The states of the orders I placed; state is the order type the server keeps and the
     * adapter reads: "1" not yet taken, "2" taken, "3" finished.
     */
    public enum OrderSubType {
        Pay_Not_Receiving("1"),
        Pay_Has_Receiving("2"),
        Pay_Finish("3");

        final String state;

        OrderSubType(String state) {
            this.state = state;
        }
    }

    @BindView(R2.id.recy)
    RecyclerView mRecy;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.state_layout)
    StateLayout stateLayout;
    List<OrderModel.ListBean> mList = new ArrayList<>();
    OrderAdapter mAdapter;
    OrderSubType type;
    private int PAGE_SIZE = 10;
    private int page = 1;

    /**
     * The type travels in the arguments, so it is still there when the fragment is recreated.
     */
    public static OrderSubSubFragment getFragment(OrderSubType type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        OrderSubSubFragment fragment = new OrderSubSubFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getPageName() {
        return "我的下单";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_order_sub_sub2;
    }

    @Override
    protected void initView() {
        type = (OrderSubType) getArguments().getSerializable("type");
        mAdapter = new OrderAdapter(mList, type, new OrderAdapter.OrderCb() {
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
        });
        StateLayout emptyView = new StateLayout(getActivity());
        mAdapter.setEmptyView(emptyView);
        emptyView.showEmptyView();
        mRecy.setAdapter(mAdapter);
        mRecy.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 1: the detail's contact button opens the receiver of my order.
                OrderDetailActivity.model = mList.get(position);
                OrderDetailActivity.type = 1;
                intentByRouter("/main/OrderDetailActivity");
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
                page += 1;
                loadData(false);
            }
        });
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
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
        mRefreshLayout.resetNoMoreData();
        loadData(true);
    }

    private void loadData(final boolean isRefresh) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", "" + LOGIN_USER.getId());
            jsonObject.put("role", "1");
            jsonObject.put("type", type.state);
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
                    if (isRefresh) {
                        mList.clear();
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.setNoMoreData(isLast);
                    } else if (isLast) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        mRefreshLayout.finishLoadMore();
                    }
                    mList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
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
}
