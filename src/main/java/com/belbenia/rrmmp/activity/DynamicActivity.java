/*
 * Shows the user's message feed as a paged list in a RecyclerView inside a SmartRefreshLayout.
 * getData requests page 1, and refresh requests the following page. Both send a JSON body through
 * GetMessagePresenter, whose results arrive in GetMe. GetMe appends the items to ConditionAdapter,
 * switches the StateLayout between loading, content and empty, and posts a sticky MessageNotic
 * event. The page field is shared by the request methods and the callbacks.
 */
package com.belbenia.rrmmp.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.bean.ConditionBean;
import com.belbenia.common.bean.ConditionList;
import com.belbenia.common.bean.MessageNotic;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.StateLayout;
import com.belbenia.common.util.UIUtils;
import com.belbenia.rrmmp.adapter.ConditionAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.GetMessagePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers this screen with ARouter under this path.
 */
@Route(path = "/main/DynamicActivity")
public class DynamicActivity extends WDActivity {

    @BindView(R2.id.dyna_recyc)
    RecyclerView dyna_recyc;
    ConditionAdapter conditionAdapter;
    @BindView(R2.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    GetMessagePresenter getMessagePresenter;
    @BindView(R2.id.state_layout)
    StateLayout stateLayout;
    /**
     * Number of the last page requested, starting from 1. Load-more raises it before each request,
     * and a failed request lowers it again. Example: if the request for page 2 fails, page drops
     * back to 1, so the next load-more asks for page 2 again.
     */
    public int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic;
    }

    @Override
    protected void initView() {
        initTitle("动态消息", "", 0);
        getMessagePresenter = new GetMessagePresenter(new GetMe());
        getData();
        //下拉刷新
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            // Pull-to-refresh empties the list and ends the refresh animation at once, without
            // waiting for the response. New items appear when GetMe.success adds them.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                conditionAdapter.clear();
                smartrefreshlayout.finishRefresh(true);
                getData();
                conditionAdapter.notifyDataSetChanged();
            }
        });
        //上拉加载
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The load-more animation likewise ends as soon as the request is sent.
                refresh();
                conditionAdapter.notifyDataSetChanged();
                smartrefreshlayout.finishLoadMore(true);
            }
        });

        conditionAdapter = new ConditionAdapter(this);
        dyna_recyc.setAdapter(conditionAdapter);
        dyna_recyc.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        conditionAdapter.notifyDataSetChanged();
    }

    /**
     * Increments the page before building the request, so the body carries the new page number.
     * Every value is sent as a string, including the fixed page size of 10.
     */
    private void refresh() {
        page++;
        JSONObject jsonObject = new JSONObject();
        try {
            // LOGIN_USER comes from WDActivity and must be non-null when this runs.
            jsonObject.put("userid", LOGIN_USER.getId() + "");
            jsonObject.put("pageno", page + "");
            jsonObject.put("pagesize", "10");
            getMessagePresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Resets the page to 1 and shows the loading view. It does not clear the adapter, so a caller
     * that wants a fresh list must clear it first, as onRefresh does.
     */
    private void getData() {
        page = 1;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", LOGIN_USER.getId() + "");
            jsonObject.put("pageno", page + "");
            jsonObject.put("pagesize", "10");
            stateLayout.showLoddingView();
            getMessagePresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void destoryData() {

    }

    class GetMe implements DataCall<ConditionList> {

        @Override
        public void success(ConditionList data, Object... args) {
            stateLayout.showContentView();
            List<ConditionBean> list = data.getList();
            if (list.size() == 0) {
                stateLayout.showEmptyView();
            }
            conditionAdapter.addAll(data.getList());
            int count = conditionAdapter.getItemCount();
            if (count != 0) {
                stateLayout.showContentView();
            }

            conditionAdapter.notifyDataSetChanged();
            // A sticky event stays stored on the default EventBus, so subscribers that register
            // later still receive it. One is posted after every successful load.
            EventBus.getDefault().postSticky(new MessageNotic());
        }

        @Override
        public void fail(ApiException data, Object... args) {
            // The page is rolled back only above 1, so a failed first load leaves it at 1.
            if (page > 1) {
                page--;
            }
            if (conditionAdapter.getItemCount() != 0) {
                stateLayout.showContentView();
            } else {
                stateLayout.showEmptyView();
            }
            // The error's display message is shown as a toast, whichever view the state layout now
            // shows.
            UIUtils.showToastSafe(data.getDisplayMessage());
        }
    }
}
