/*
 * Shows a three-column grid of rooms from category "4", fetched nine at a time through
 * GetRoomByCatPreseter with load-more paging from a SmartRefreshLayout. getData resets to page 1
 * and replaces the adapter list, while refresh advances the page and appends; both success paths
 * end in check to swap between the grid and the empty StateLayout. A HomeRefreshEvent reloads from
 * page 1, and EventBus registration in onCreate is paired with unregistration in onDestroy.
 */
package com.belbenia.rrmmp.fragment.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbenia.common.bean.RecommTypeBeanList;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDFragment;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.adapter.RecomTypeAdapter;
import com.belbenia.rrmmp.event.HomeRefreshEvent;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.GetRoomByCatPreseter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class HotFragment extends WDFragment {
    @BindView(R2.id.recy_hot)
    RecyclerView recy_hot;
    RecomTypeAdapter recomTypeAdapter;
    @BindView(R2.id.smartrefreshlayout_Hot)
    SmartRefreshLayout smartrefreshlayout_Hot;

    /**
     * Page number last requested, shared by the load-more listener and the request callbacks;
     * getData sets it to 1 and refresh raises it, lowering it again on failure.
     */
    private volatile int page = 1;

    @BindView(R2.id.state_layout)
    StateLayout stateLayout;

    // Shows the empty state when the list has no items
    private void check() {
        // Runs after the adapter is updated; zero items hide the refresh layout, and with it the
        // load-more gesture, leaving only the empty view.
        if (recomTypeAdapter.getItemCount() == 0) {
            smartrefreshlayout_Hot.setVisibility(View.GONE);
            stateLayout.setVisibility(View.VISIBLE);
            stateLayout.showEmptyView();
        } else {
            stateLayout.setVisibility(View.GONE);
            smartrefreshlayout_Hot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; any HomeRefreshEvent discards loaded pages and starts again
     * from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(HomeRefreshEvent homeRefreshEvent) {
        getData();
    }

    @Override
    public String getPageName() {
        return "热门";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot;
    }

    @Override
    protected void initView() {
        // Created before getData, whose callbacks fill this adapter.
        recomTypeAdapter = new RecomTypeAdapter(getActivity(), null);
        getData();
        // Pull-down is turned off; reloads in this class come from initView and HomeRefreshEvent.
        smartrefreshlayout_Hot.setEnableRefresh(false);
        smartrefreshlayout_Hot.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
        smartrefreshlayout_Hot.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        recy_hot.setAdapter(recomTypeAdapter);
        recy_hot.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recomTypeAdapter.notifyDataSetChanged();
    }

    private void refresh() {
        // Raised before the request, so after a reload the first load-more asks for pageno "2".
        page++;
        try {
            JSONObject jsonObject = new JSONObject();
            // Category id "4" must match the one in getData so appended pages come from the same
            // category.
            jsonObject.put("catid", "4");
            jsonObject.put("pageno", page + "");
            jsonObject.put("pagesize", "9");
            new GetRoomByCatPreseter(new DataCall<RecommTypeBeanList>() {
                @Override
                public void success(RecommTypeBeanList data, Object... args) {
                    recomTypeAdapter.addData(data.getList());
                    recomTypeAdapter.notifyDataSetChanged();
                    // A short page marks the end: 5 rooms returned stops further load-more, while
                    // a full 9 finishes normally so another load can follow.
                    if (data.getList().size() < 9) {
                        smartrefreshlayout_Hot.finishLoadMoreWithNoMoreData();
                    } else {
                        smartrefreshlayout_Hot.finishLoadMore();
                    }
                    check();
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    // Undoes the increment: if page 3 fails, page returns to 2 and the next
                    // load-more retries 3.
                    page--;
                    smartrefreshlayout_Hot.finishLoadMore();
                }
            }).reqeust(jsonObject);
        } catch (JSONException e) {

        }

    }

    private void getData() {
        page = 1;
        try {
            // Clears an earlier no-more-data state so load-more works again after a reload.
            smartrefreshlayout_Hot.resetNoMoreData();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("catid", "4");
            jsonObject.put("pageno", page + "");
            jsonObject.put("pagesize", "9");
            new GetRoomByCatPreseter(new DataCall<RecommTypeBeanList>() {
                @Override
                public void success(RecommTypeBeanList data, Object... args) {
                    smartrefreshlayout_Hot.finishRefresh(true);
                    // Clearing the adapter's own list before addData makes a reload replace the
                    // grid rather than append to it.
                    recomTypeAdapter.getData().clear();
                    recomTypeAdapter.addData(data.getList());
                    recomTypeAdapter.notifyDataSetChanged();
                    check();
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    // On failure the old items stay and only the refresh indicator is closed.
                    smartrefreshlayout_Hot.finishRefresh(true);
                }
            }).reqeust(jsonObject);
        } catch (JSONException e) {

        }
    }
}
