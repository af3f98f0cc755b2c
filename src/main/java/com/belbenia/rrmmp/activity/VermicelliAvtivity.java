/*
 * Shows the logged-in user's fans as a list loaded 10 per page. getData resets to page 1 and
 * creates a new UserFa callback with a new presenter. refresh reuses that presenter to fetch the
 * next page. UserFa appends each page to the adapter and switches the StateLayout between loading,
 * content, empty and no-network views. Because userFa always holds the newest callback, an older
 * callback returns without acting.
 */
package com.belbenia.rrmmp.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.bean.UserFans;
import com.belbenia.common.bean.UserFansBeanList;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.adapter.VermiceAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.UserFansPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/main/VermicelliAvtivity")
public class VermicelliAvtivity extends WDActivity {

    @BindView(R2.id.vermice_recyc)
    RecyclerView vermice_recyc;
    @BindView(R2.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R2.id.state_layout)
    StateLayout stateLayout;
    VermiceAdapter vermiceAdapter;
    /**
     * The page number sent in the last request, starting at 1.
     */
    public int page = 1;
    private long user_id;
    UserFansPresenter userFansPresenter;
    /**
     * The current callback. A callback that is not this object ignores its response.
     */
    private UserFa userFa;
    @Override
    protected int getLayoutId() {

        return R.layout.activity_vermicelli_avtivity;
    }
    @Override
    protected void initView() {
        initTitle("粉丝","",0);
        user_id = LOGIN_USER.getId();
        getData();

        // The adapter is created only after the first request has been sent.
        vermiceAdapter = new VermiceAdapter(this);
        vermice_recyc.setAdapter(vermiceAdapter);
        vermice_recyc.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));


        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh clears the list and reloads page 1. The refresh indicator is
                // finished right away, without waiting for the response.
                vermiceAdapter.clear();
                getData();
                smartrefreshlayout.finishRefresh(true);
                vermiceAdapter.notifyDataSetChanged();

            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Ends the load-more indicator after a 2000 ms delay, whether or not the response
                // has arrived.
                smartrefreshlayout.finishLoadMore(2000);
                refresh();
                vermiceAdapter.notifyDataSetChanged();
            }
        });

    }
    /**
     * Uses the presenter that getData set up, so getData must run first. For example, after page 1
     * has loaded, the next load-more sends pageno "2".
     */
    private void refresh() {
        // The page advances before the request and is rolled back if the request fails.
        page++;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", "" + user_id);
            jsonObject.put("pageno", "" + page);
            jsonObject.put("pagesize", "10");
            userFansPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    private void getData() {
        page = 1;
        // A new callback makes every earlier one stale, because their identity check against
        // userFa now fails.
        userFa = new UserFa();
        userFansPresenter = new UserFansPresenter(userFa);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", "" + user_id);
            jsonObject.put("pageno", "" + page);
            jsonObject.put("pagesize", "10");
            // The loading view is shown only for first-page requests. Load-more keeps the list
            // visible.
            stateLayout.showLoddingView();
            userFansPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void destoryData() {

    }
    class UserFa implements DataCall<UserFansBeanList>{

        @Override
        public void success(UserFansBeanList data, Object... args) {
            // Drops a response that belongs to a callback replaced by a later getData.
            if (this != userFa) {
                return;
            }
            stateLayout.showContentView();
            List<UserFans> dataList = data.getList();

            // An empty first page shows the empty view; an empty load-more page keeps the list.
            if(dataList.size() == 0 && page == 1){
                stateLayout.showEmptyView();
            }
            // Pages are appended, so the list grows as more pages load.
            vermiceAdapter.addAll(dataList);

            vermiceAdapter.notifyDataSetChanged();
        }

        @Override
        public void fail(ApiException data, Object... args) {
            if (this != userFa) {
                return;
            }
            // Keeps page at 1 or more. For example, if loading page 3 fails, page goes back to 2
            // and the next load-more asks for page 3 again.
            if (page > 1) {
                page--;
            }
            stateLayout.showNoNetworkView();
        }
    }
}
