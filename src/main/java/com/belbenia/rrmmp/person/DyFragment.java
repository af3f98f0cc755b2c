/*
 * Shows a paged, vertical list of DynamBean posts (type "2", 10 per page) for the user whose id
 * the host PersonalActivity holds in get_id, or for the logged-in user when that id is empty.
 * getData loads page 1, and refresh loads the next page when the user scrolls for more. Both
 * requests go through UserDetailsPresenter to the inner UserDeta callback, which clears the
 * adapter on page 1 and appends on later pages. The page counter is shared by the requests and the
 * callback, and the callback rolls it back on failure. Tapping a post opens CommentdetailsActivity
 * with that DynamBean.
 */
package com.belbenia.rrmmp.person;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbenia.common.bean.DynamBean;
import com.belbenia.common.bean.RandomBean;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDFragment;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.activity.CommentdetailsActivity;
import com.belbenia.rrmmp.activity.PersonalActivity;
import com.belbenia.rrmmp.adapter.OthersAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.UserDetailsPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人界面动态
 */

public class DyFragment extends WDFragment {

    @BindView(R2.id.dyna_recyc)
    RecyclerView dyna_recyc;
    @BindView(R2.id.state_layout)
    StateLayout stateLayout;
    @BindView(R2.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    OthersAdapter dynamicAdapter;
    UserDetailsPresenter userDetailsPresenter;
    /**
     * False at start and reset by onPause, so each resume after a pause reloads page 1.
     */
    private boolean isGetData = false;
    private long user_id;
    private String getid = "";
    /**
     * Current page number: getData sets it to 1, refresh increments it, and UserDeta reads it to
     * choose between clearing and appending.
     */
    private volatile int page = 1;

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onResume() {
        if(!isGetData){
            getData();
            isGetData = true;
        }
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_qdynamic;
    }

    @Override
    protected void initView() {
        dynamicAdapter = new OthersAdapter(getActivity());
        dyna_recyc.setAdapter(dynamicAdapter);
        dyna_recyc.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        user_id = LOGIN_USER.getId();
        userDetailsPresenter = new UserDetailsPresenter(new UserDeta());
        // On a press, the touch listener asks the parent not to intercept, so the list keeps the
        // scroll gesture until release. Returning false lets the RecyclerView still handle every
        // event.
        dyna_recyc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return false;
            }
        });
        // The adapter hands back its list and the tapped index, and the chosen DynamBean is passed
        // whole as the "dyname" extra.
        dynamicAdapter.setCallBack(new OthersAdapter.CallBack() {
            @Override
            public void Back(int position, List<DynamBean> strings) {
                DynamBean dynamBean = strings.get(position);
                Intent intent = new Intent(getContext(), CommentdetailsActivity.class);
                intent.putExtra("dyname", dynamBean);
                startActivity(intent);
            }
        });
        this.stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                getData();
            }
            @Override
            public void loginClick() {
            }
        });
        // The pull-down gesture is turned off, so the refresh listener below is not started by the
        // user pulling.
        smartrefreshlayout.setEnableRefresh(false);
        smartrefreshlayout.setOnRefreshListener(
                new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                        dynamicAdapter.clear();
                        DyFragment.this.getData();
                        smartrefreshlayout.finishRefresh(true);
                        dynamicAdapter.notifyDataSetChanged();
                    }

                });

        smartrefreshlayout.setOnLoadMoreListener(
                new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                        // Load-more calls refresh, which advances to the next page instead of
                        // reloading.
                        refresh();
                        dynamicAdapter.notifyDataSetChanged();
                    }
                }
        );
        // The host activity must be PersonalActivity, or this cast throws ClassCastException.
        // getid must be set before the first getData so that request targets the viewed user.
        getid = ((PersonalActivity) getActivity()).get_id;

        getData();
    }

    @Override
    public void onPause() {
        super.onPause();
        isGetData = false;
    }

    private void getData() {
        // Resetting to page 1 makes UserDeta clear the adapter before adding results.
        page = 1;
        JSONObject jsonObject = new JSONObject();
        try {
            // An empty getid falls back to the logged-in user. For example, getid "" and user_id
            // 42 sends "42", while getid "57" sends "57".
            jsonObject.put("userid", "".equals(getid) ? user_id + ""  : getid + "");
            jsonObject.put("type","2");
            jsonObject.put("pageno", page+"");
            jsonObject.put("pagesize", "10");
            userDetailsPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public void refresh() {
        // The page is advanced before the request, and fail undoes the step. If page 2 fails, it
        // returns to 1, so the next load-more asks for page 2 again.
        page++;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", "".equals(getid) ? user_id + ""  : getid + "");
            jsonObject.put("type","2");
            jsonObject.put("pageno", page+"");
            jsonObject.put("pagesize", "10");
            userDetailsPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    class UserDeta implements DataCall<RandomBean> {
        @Override
        public void success(RandomBean data, Object... args) {
            // The adapter is cleared before adding page 1; later pages are appended.
            if (page == 1) {
                dynamicAdapter.clear();
            }
            List<DynamBean> dynamBeans = data.getList();
            dynamicAdapter.addAll(dynamBeans);
            smartrefreshlayout.finishRefresh();
            // A page with fewer than 10 items is taken as the last one. For example, 7 items ends
            // load-more with no more data, while exactly 10 leaves load-more available.
            if (dynamBeans.size() < 10) {
                smartrefreshlayout.finishLoadMoreWithNoMoreData();
            }else{
                smartrefreshlayout.finishLoadMore(true);
            }
            int itemCount = dynamicAdapter.getItemCount();
            // The empty view is shown only when the whole list is empty, not when a later page
            // comes back empty.
            if(itemCount == 0){

                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
            dynamicAdapter.notifyDataSetChanged();
        }

        @Override
        public void fail(ApiException data, Object... args) {
            // Page 1 is never decremented, so a failed first load keeps the counter at 1.
            if (page > 1) {
                page--;
            }
            if(stateLayout!=null){
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showNoNetworkView();
            }

        }
    }

}
