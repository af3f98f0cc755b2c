/*
 * Lists the users the logged-in user follows, a page of 10 at a time, with pull to refresh and
 * load more. getData resets to page 1 and installs a fresh adapter, while refresh moves on to the
 * next page; both send the same request shape to one presenter. Every reply goes through the inner
 * UserFollow callback, which appends rows and switches StateLayout between loading, empty, content
 * and no-network views. `page` is shared state: it advances before each load-more request and
 * steps back when a request fails.
 */
package com.belbenia.rrmmp.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.bean.ConcernBean;
import com.belbenia.common.bean.ConcernList;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.adapter.AttentionAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.UserFollowPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/main/AttentionActivity")
public class AttentionActivity extends WDActivity  {
    @BindView(R2.id.attention_recyc)
    RecyclerView attention_recyc;
    @BindView(R2.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R2.id.state_layout)
    StateLayout stateLayout;

    UserFollowPresenter userFollowPresenter;
    AttentionAdapter attentionAdapter;
    /**
     * Index of the last page requested; 1-based.
     */
    public int page = 1;
    private long user_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attention;
    }

    @Override
    protected void initView() {
        initTitle("关注","",0);

        user_id = LOGIN_USER.getId();
        userFollowPresenter = new UserFollowPresenter(new UserFollow());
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
                smartrefreshlayout.finishRefresh(2000);
                // Clears the current rows before getData, so the refreshed first page is not added
                // below the old rows.
                attentionAdapter.clear();
                getData();
                attentionAdapter.notifyDataSetChanged();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh();
                smartrefreshlayout.finishLoadMore(true);
                attentionAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Advances `page` before sending, for example from 2 to 3; if that request fails, fail() puts
     * it back to 2 so the next load more asks for 3 again.
     */
    private void refresh(){
        page++;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid",""+user_id);
            jsonObject.put("pageno", "" + page);
            jsonObject.put("pagesize","10");
            userFollowPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void destoryData() {

    }

    /**
     * Starts over from page 1 and replaces the adapter and layout manager, so any rows held by the
     * previous adapter are dropped.
     */
    private void getData() {
        page = 1;
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("userid",""+user_id);
            jsonObject.put("pageno", "" + page);
            jsonObject.put("pagesize","10");
            stateLayout.showLoddingView();
            userFollowPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        attentionAdapter = new AttentionAdapter(this);
        attention_recyc.setAdapter(attentionAdapter);
        attention_recyc.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));

    }

    class UserFollow implements DataCall<ConcernList> {

        @Override
        public void success(ConcernList data, Object... args) {
            // Replies to page loads are appended, never swapped in, so paging grows the list.
            stateLayout.showContentView();
            List<ConcernBean> list = data.getList();
            // An empty page first shows the empty view; the item count check below switches back
            // to content when earlier pages already hold rows. For example, an empty page 3 after
            // 20 loaded rows still shows the content.
            if (list.size() == 0) {
                stateLayout.showEmptyView();
            }
            attentionAdapter.addAll(list);
            int itemCount = attentionAdapter.getItemCount();
            if (itemCount != 0) {
                stateLayout.showContentView();
            }
            attentionAdapter.notifyDataSetChanged();            }

        @Override
        public void fail(ApiException data, Object... args) {
            // Only a load-more request raises `page` above 1, so stepping back here undoes that
            // step and the next load more retries the same page.
            if (page > 1) {
                page--;
            }
            stateLayout.showNoNetworkView();
        }
    }
}
