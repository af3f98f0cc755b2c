/*
 * Shows a three-column grid of recommended rooms fetched nine at a time through
 * RoomRecommendPresenter, with load-more paging driven by a SmartRefreshLayout. getData resets to
 * page 1 and replaces the adapter contents, while refresh advances the page and appends; both
 * success paths end in check, which swaps between the grid and the empty StateLayout. EventBus
 * delivers HomeRefreshEvent to reload from page 1 and RoomSetUpdateEvent to patch the name and
 * image of rooms already loaded. Registration in onCreate is paired with unregistration in
 * onDestroy.
 */
package com.belbenia.rrmmp.fragment.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbenia.common.bean.RecommendBean;
import com.belbenia.common.bean.RecommendBeanList;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDFragment;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.adapter.RecommendAdapter;
import com.belbenia.rrmmp.event.HomeRefreshEvent;
import com.belbenia.rrmmp.event.RoomSetUpdateEvent;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.RoomRecommendPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class GuangFangFragment extends WDFragment {

    RecommendAdapter recommendAdapter;

    /**
     * Page number last requested, shared by the load-more listener and the request callbacks:
     * getData sets it to 1, refresh raises it before each request and lowers it again on failure.
     */
    private volatile int page = 1;

    @BindView(R2.id.recy_guangfang)
    RecyclerView recy_guangfang;
    @BindView(R2.id.smartrefreshlayout_DR)
    SmartRefreshLayout smartrefreshlayout_DR;
    @BindView(R2.id.state_layout)
    StateLayout stateLayout;

    // Shows the empty state when the list has no items
    private void check() {
        // Counts items after the adapter was updated, so callers run it last; a first page with
        // zero rooms hides the refresh layout, and with it the load-more gesture, leaving only the
        // empty view.
        if (recommendAdapter.getItemCount() == 0) {
            smartrefreshlayout_DR.setVisibility(View.GONE);
            stateLayout.setVisibility(View.VISIBLE);
            stateLayout.showEmptyView();
        } else {
            stateLayout.setVisibility(View.GONE);
            smartrefreshlayout_DR.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber is registered twice, so registration lives here
        // once and is undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread, so the loop and notifyDataSetChanged touch the adapter and
     * views from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomSetUpdate(RoomSetUpdateEvent roomSetUpdateEvent) {
        // Returns early when the adapter reports no list, so there is nothing to patch.
        if (recommendAdapter.getList() == null) {
            return;
        }
        for (RecommendBean recommendBean : recommendAdapter.getList()) {
            // Every room whose code equals the event's code gets the new name and image; several
            // matches are all updated, and the grid is redrawn once after the loop.
            if (recommendBean.getRoomcode().equals(roomSetUpdateEvent.getRoomcode())) {
                recommendBean.setRoomname(roomSetUpdateEvent.getName());
                recommendBean.setRoomimg(roomSetUpdateEvent.getImg());
            }
        }
        recommendAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(HomeRefreshEvent homeRefreshEvent) {
        // Any HomeRefreshEvent discards loaded pages and starts again from page 1.
        getData();
    }

    @Override
    public String getPageName() {
        return "官方";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guang_fang;
    }

    @Override
    protected void initView() {
        // Pull-down is turned off; the refresh listener stays attached, while reloads in this
        // class come from initView and HomeRefreshEvent.
        smartrefreshlayout_DR.setEnableRefresh(false);
        smartrefreshlayout_DR.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
        smartrefreshlayout_DR.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        getData();
        recommendAdapter = new RecommendAdapter(getContext());
        recy_guangfang.setAdapter(recommendAdapter);
        // Three columns with a page size of 9 means each full page adds exactly three rows.
        recy_guangfang.setLayoutManager(new GridLayoutManager(getContext(), 3));
    }

    private void getData() {
        page = 1;
        // Clears an earlier no-more-data state so load-more works again after a reload.
        smartrefreshlayout_DR.resetNoMoreData();
        JSONObject jsonObject = new JSONObject();
        try {
            // Paging values are sent as strings, here pageno "1" and pagesize "9".
            jsonObject.put("pageno", page + "");
            jsonObject.put("pagesize", "9");
            new RoomRecommendPresenter(new DataCall<RecommendBeanList>() {
                @Override
                public void success(RecommendBeanList data, Object... args) {
                    // Clearing first makes a reload replace the grid instead of appending to it.
                    recommendAdapter.clear();
                    smartrefreshlayout_DR.finishRefresh(true);
                    recommendAdapter.addAll(data.getList());
                    recommendAdapter.notifyDataSetChanged();
                    check();
                }

                @Override
                public void fail(ApiException data, Object... args) {

                }
            }).reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void refresh() {
        // Raised before the request, so after a reload the first load-more asks for pageno "2".
        page++;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageno", page + "");
            jsonObject.put("pagesize", "9");
            new RoomRecommendPresenter(new DataCall<RecommendBeanList>() {
                @Override
                public void success(RecommendBeanList data, Object... args) {
                    recommendAdapter.addAll(data.getList());
                    recommendAdapter.notifyDataSetChanged();
                    // A short page marks the end: 5 rooms returned stops further load-more, while
                    // a full 9 finishes normally so another load can follow.
                    if (data.getList().size() < 9) {
                        smartrefreshlayout_DR.finishLoadMoreWithNoMoreData();
                    } else {
                        smartrefreshlayout_DR.finishLoadMore();
                    }
                    check();
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    // Undoes the increment: if page 3 fails, page returns to 2 and the next
                    // load-more asks for 3 again.
                    page--;
                    smartrefreshlayout_DR.finishLoadMore();
                }
            }).reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
