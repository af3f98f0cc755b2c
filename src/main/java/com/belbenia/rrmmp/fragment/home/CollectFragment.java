/*
 * Shows the user's collected rooms (catid "1") as a three-column grid, paged nine at a time.
 * getData() loads page 1 and replaces the list; load-more calls refresh(), which requests the next
 * page and appends it. check() swaps between the list and an empty view after each successful
 * load. EventBus events reload the list (HomeRefreshEvent) or patch room names and images in place
 * (RoomSetUpdateEvent); registration spans onCreate to onDestroy, so events arrive for the whole
 * fragment life.
 */
package com.belbenia.rrmmp.fragment.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbenia.common.bean.CollectBean;
import com.belbenia.common.bean.CollectList;
import com.belbenia.common.bean.RecommendBean;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDFragment;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.adapter.MyScAdapter;
import com.belbenia.rrmmp.event.HomeRefreshEvent;
import com.belbenia.rrmmp.event.RoomSetUpdateEvent;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.presenter.GetRoomCollectionPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收藏模块
 */
public class CollectFragment extends WDFragment {

    @BindView(R.id.recy_collect)
    RecyclerView recy_collect;

    private List<RecommendBean> mDatelist;
    MyScAdapter recommendAdapter;
    @BindView(R.id.smartrefreshlayout_shoucang)
    SmartRefreshLayout smartrefreshlayout_shoucang;
    /**
     * Captured in initView and used by getData; refresh reads LOGIN_USER directly instead.
     */
    private long userId;

    /**
     * Last page requested: getData resets it to 1, refresh increments it before sending and
     * decrements it on failure. For example, if page 2 fails, it goes back to 1, so the next
     * load-more asks for 2 again.
     */
    private volatile int page = 1;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Updates every adapter item whose room code equals the event's, so duplicates of one room all
     * change; it returns early when the adapter has no list yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void u(RoomSetUpdateEvent mRoomSetUpdateEvent) {
        if (recommendAdapter.getList() == null) {
            return;
        }
        for (CollectList item : recommendAdapter.getList()) {
            if (item.getRoomcode().equals(mRoomSetUpdateEvent.getRoomcode())) {
                item.setRoomname(mRoomSetUpdateEvent.getName());
                item.setRoomimg(mRoomSetUpdateEvent.getImg());
            }
        }
        recommendAdapter.notifyDataSetChanged();
    }

    @Override
    public String getPageName() {
        return "收藏";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * 检查是否显示空布局
     */
    private void check() {
        // Runs only after a successful load, so a failed request leaves the current view as it
        // was.
        if (recommendAdapter.getItemCount() == 0) {
            smartrefreshlayout_shoucang.setVisibility(View.GONE);
            stateLayout.setVisibility(View.VISIBLE);
            stateLayout.showEmptyView();
        } else {
            stateLayout.setVisibility(View.GONE);
            smartrefreshlayout_shoucang.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(HomeRefreshEvent event) {
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect;
    }

    @Override
    protected void initView() {
        // Pull-to-refresh is disabled, so reloads come only from HomeRefreshEvent; the load-more
        // footer still drives refresh().
        userId = LOGIN_USER.getId();
        getData();
        smartrefreshlayout_shoucang.setEnableRefresh(false);
        smartrefreshlayout_shoucang.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getData();
            }
        });
        smartrefreshlayout_shoucang.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        mDatelist = new ArrayList<>();
        recommendAdapter = new MyScAdapter(getContext());
        recy_collect.setAdapter(recommendAdapter);
        // Three columns with a page size of 9 means each page fills three rows.
        recy_collect.setLayoutManager(new GridLayoutManager(getContext(), 3));

    }

    /**
     * Despite the name, this loads the next page and does not reload; appended items keep earlier
     * pages on screen.
     */
    private void refresh() {
        page++;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("catid", "1");
            jsonObject.put("userid", LOGIN_USER.getId() + "");
            jsonObject.put("pageno", page + "");
            jsonObject.put("pagesize", "9");
            new GetRoomCollectionPresenter(new DataCall<CollectBean>() {
                @Override
                public void success(CollectBean data, Object... args) {
                    recommendAdapter.addAll(data.getList());
                    recommendAdapter.notifyDataSetChanged();
                    // A page shorter than the page size marks the end. For example, 9 items leave
                    // load-more enabled, while 4 items disable it until getData calls
                    // resetNoMoreData.
                    if (data.getList().size() < 9) {
                        smartrefreshlayout_shoucang.finishLoadMoreWithNoMoreData();
                    } else {
                        smartrefreshlayout_shoucang.finishLoadMore();
                    }
                    check();
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    page--;
                    smartrefreshlayout_shoucang.finishLoadMore();

                }
            }).reqeust(jsonObject);
        } catch (JSONException e) {

        }
    }

    private void getData() {
        page = 1;
        // Re-enables load-more in case an earlier short page had switched it off.
        smartrefreshlayout_shoucang.resetNoMoreData();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("catid", "1");
            jsonObject.put("userid", userId + "");
            jsonObject.put("pageno", "1");
            // The first page uses the same catid and page size as later pages.
            jsonObject.put("pagesize", "9");
            new GetRoomCollectionPresenter(new DataCall<CollectBean>() {
                @Override
                public void success(CollectBean data, Object... args) {
                    // Clearing first makes a reload replace the list rather than append page 1
                    // again.
                    recommendAdapter.clear();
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

}
