/*
 * Shows the logged-in user's visitors as a list loaded 10 per page. initView creates one GetVis
 * callback and one presenter, and they are reused for every request. getData resets to page 1,
 * sends the request and installs a new empty adapter. refresh advances the page so the next page
 * is appended. GetVis switches the StateLayout between empty, content and no-network views, and
 * steps the page back when a request fails.
 */
package com.belbenia.rrmmp.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.bean.VisorBean;
import com.belbenia.common.bean.VisorList;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.adapter.VisitorlistAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.GetVisitorPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/main/VisitorActivity")
public class VisitorActivity extends WDActivity {

    @BindView(R2.id.state_layout)
    StateLayout stateLayout;
    @BindView(R2.id.visitor_recyc)
    RecyclerView visitor_recyc;
    @BindView(R2.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    VisitorlistAdapter visitorlistAdapter;
    GetVisitorPresenter getVisitorPresenter;
    private long user_id;
    /**
     * The page number sent in the last request, starting at 1.
     */
    public int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visitor;
    }

    @Override
    protected void initView() {
        initTitle("我的访客", "", 0);
        user_id = LOGIN_USER.getId();
        // The presenter must exist before getData runs, because getData calls cancelRequest on it
        // first.
        getVisitorPresenter = new GetVisitorPresenter(new GetVis());
        getData();
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh indicator ends after a 2000 ms delay, not when the response arrives.
                smartrefreshlayout.finishRefresh(2000);
                // Clears the current adapter, although getData then replaces it with a new one.
                visitorlistAdapter.clear();
                getData();
                visitorlistAdapter.notifyDataSetChanged();

            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Ends the load-more indicator after 2000 ms, independent of the response.
                smartrefreshlayout.finishLoadMore(2000);
                refresh();
                visitorlistAdapter.notifyDataSetChanged();
            }
        });


    }

    private void getData() {
        getVisitorPresenter.cancelRequest();
        page = 1;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", "" + user_id);
            jsonObject.put("pageno", "" + page);
            jsonObject.put("pagesize", "10");
            // The loading view is shown only when page 1 is requested.
            stateLayout.showLoddingView();
            getVisitorPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Each getData installs a new empty adapter, so earlier pages are dropped. A response
        // appends to whichever adapter is current when it arrives.
        visitorlistAdapter = new VisitorlistAdapter(this);
        visitor_recyc.setAdapter(visitorlistAdapter);
        visitor_recyc.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        visitorlistAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the next page through the shared presenter. For example, if page is 1, it becomes 2
     * and pageno "2" is sent.
     */
    private void refresh() {
        // The page advances before the request and is rolled back on failure.
        page++;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", "" + user_id);
            jsonObject.put("pageno", "" + page);
            jsonObject.put("pagesize", "10");
            getVisitorPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Only calls the base class. Nothing is reloaded when the screen resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void destoryData() {

    }

    class GetVis implements DataCall<VisorList> {

        @Override
        public void success(VisorList data, Object... args) {
            stateLayout.showContentView();
            List<VisorBean> dataList = data.getList();

            // An empty page shows the empty view. The check below switches back to the content
            // view when earlier pages are still in the list.
            if(dataList.size() == 0){
                stateLayout.showEmptyView();
            }

            visitorlistAdapter.addAll(dataList);
            int itemCount = visitorlistAdapter.getItemCount();
            // For example, if page 2 returns nothing while 10 items are shown, the content view
            // comes back and the list stays. If page 1 is empty, the empty view stays.
            if (itemCount!=0){
                stateLayout.showContentView();
            }
            visitorlistAdapter.notifyDataSetChanged();
        }

        @Override
        public void fail(ApiException data, Object... args) {
            // Undoes the advance made in refresh, so the failed page is asked for again on the
            // next load-more. The page never goes below 1.
            if (page > 1) {
                page--;
            }
            stateLayout.showNoNetworkView();
        }
    }
}
