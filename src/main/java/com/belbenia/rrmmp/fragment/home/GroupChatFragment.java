/*
 * Shows rooms of catid "2" as a three-column grid, paged nine at a time, without a user id in the
 * request. getData() resets to page 1 and replaces the adapter's data, while load-more calls
 * refresh(), which appends the next page. check() swaps between the list and an empty view after
 * each successful load. A HomeRefreshEvent received between onCreate and onDestroy triggers a
 * reload.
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

/**
 *  群聊
 */
public class GroupChatFragment extends WDFragment {

    /**
     * Last page requested: reset by getData, incremented by refresh and rolled back on its failure
     * so the same page is retried.
     */
    private volatile int page = 1;

    @BindView(R.id.recy_group)
    RecyclerView recy_group;

    @BindView(R.id.smartrefreshlayout_DR)
    SmartRefreshLayout smartrefreshlayout_DR;

    RecomTypeAdapter recomTypeAdapter;

    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    private void check(){
        if(recomTypeAdapter.getItemCount()==0) {
            smartrefreshlayout_DR.setVisibility(View.GONE);
            stateLayout.setVisibility(View.VISIBLE);
            stateLayout.showEmptyView();
        }else{
            stateLayout.setVisibility(View.GONE);
            smartrefreshlayout_DR.setVisibility(View.VISIBLE);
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(HomeRefreshEvent event){
        getData();
    }

    @Override
    public String getPageName() {
        return "群聊";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_chat;
    }

    @Override
    protected void initView() {
        // The adapter is created before getData so the response callback always has an adapter to
        // fill.
        recomTypeAdapter = new RecomTypeAdapter(getActivity(), null);
        getData();
        // Pull-to-refresh is off, so reloads come only from HomeRefreshEvent; load-more still
        // drives refresh().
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
        recy_group.setAdapter(recomTypeAdapter);
        recy_group.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recomTypeAdapter.notifyDataSetChanged();
    }

    private void refresh(){
        page++;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("catid", "2");
            jsonObject.put("pageno", ""+page);
            jsonObject.put("pagesize", "9");
            new GetRoomByCatPreseter(new DataCall<RecommTypeBeanList>() {
                @Override
                public void success(RecommTypeBeanList data, Object... args) {
                    recomTypeAdapter.addData(data.getList());
                    recomTypeAdapter.notifyDataSetChanged();
                    // A page shorter than 9 disables further load-more until getData resets it; a
                    // full page of 9 leaves it enabled.
                    if (data.getList().size()<9) {
                        smartrefreshlayout_DR.finishLoadMoreWithNoMoreData();
                    } else {
                        smartrefreshlayout_DR.finishLoadMore();
                    }
                    check();
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    // Rolling back lets the next load-more request the same page, e.g. a failed
                    // page 3 returns page to 2.
                    page--;
                    smartrefreshlayout_DR.finishLoadMore();
                }
                }).reqeust(jsonObject);
        } catch (JSONException e) {

        }
    }

    private void getData(){
        page = 1;
        try {
            // Re-enables load-more in case an earlier short page had marked the end.
            smartrefreshlayout_DR.resetNoMoreData();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("catid", "2");
            jsonObject.put("pageno", ""+page);
            jsonObject.put("pagesize", "9");
            new GetRoomByCatPreseter(new DataCall<RecommTypeBeanList>() {
                @Override
                public void success(RecommTypeBeanList data, Object... args) {
                    // finishRefresh is called on both success and failure so the header never
                    // stays in its refreshing state.
                    smartrefreshlayout_DR.finishRefresh(true);
                    // The adapter's own data list is cleared before adding, so a reload replaces
                    // page 1 instead of appending it.
                    recomTypeAdapter.getData().clear();
                    recomTypeAdapter.addData(data.getList());
                    recomTypeAdapter.notifyDataSetChanged();
                    check();
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    smartrefreshlayout_DR.finishRefresh(true);
                }
            }).reqeust(jsonObject);
        }catch (JSONException e){

        }
    }
}
