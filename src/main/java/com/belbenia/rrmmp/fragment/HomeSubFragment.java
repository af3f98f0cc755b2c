/*
 * Shows one category of rooms in a three-column grid with pull-to-refresh and load-more paging.
 * getFragment stores the category in the arguments, and initView reads it and requests page 1.
 * getData restarts from page 1 and replaces the list; loadData appends the next page of nine until
 * the adapter holds the server's total. EventBus subscriptions, active from onCreate to onDestroy,
 * reload on HomeRefreshEvent and patch a room's name and image on RoomModel. Tapping a room opens
 * RoomActivity and records it in the local RECOMMEND_BEAN database, and check switches to the
 * empty state whenever the adapter is empty.
 */
package com.belbenia.rrmmp.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belbenia.common.bean.RecommTypeBean;
import com.belbenia.common.bean.RecommTypeBeanList;
import com.belbenia.common.bean.RecommendBean;
import com.belbenia.common.bean.RoomModel;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDFragment;
import com.belbenia.common.core.db.DaoMaster;
import com.belbenia.common.core.db.RecommendBeanDao;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.StateLayout;
import com.belbenia.common.util.im.log.LogUtil;
import com.belbenia.rrmmp.activity.RoomActivity;
import com.belbenia.rrmmp.adapter.RecomTypeAdapter;
import com.belbenia.rrmmp.event.HomeRefreshEvent;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.presenter.GetRoomByCatPreseter;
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

public class HomeSubFragment extends WDFragment {

    @BindView(R.id.recy)
    RecyclerView mRecy;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    RecomTypeAdapter mAdapter;
    List<RecommTypeBean> mList=new ArrayList<>();
    /**
     * Number of the last page requested: getData resets it to 1, and loadData raises it before
     * each request and lowers it again on failure.
     */
    private volatile int page = 1;
    /**
     * Category id read from the arguments in initView and sent as catid with every request.
     */
    String type;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Fragment arguments are restored when the framework recreates the fragment, so the type
     * survives where a constructor argument would not.
     */
    public static HomeSubFragment getFragment(String type) {
        Bundle b1 = new Bundle();
        b1.putString("type", type);
        HomeSubFragment f1 = new HomeSubFragment();
        f1.setArguments(b1);
        return f1;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; both Subscribe methods below depend on this
        // registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(HomeRefreshEvent e) {
        getData();
    }

    @Override
    public String getPageName() {
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_order_sub_sub2;
    }

    /**
     * Restarts paging by asking for page 1 with size 9; on success the grid contents are replaced,
     * and a failure only ends the refresh with a failed state.
     */
    public void getData() {
        page = 1;
        try {
            // Clears an earlier no-more-data state, otherwise load-more would stay disabled after
            // the list had once been exhausted.
            mRefreshLayout.resetNoMoreData();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("catid", ""+type);
            jsonObject.put("pageno", "" + 1);
            jsonObject.put("pagesize", "9");
            new GetRoomByCatPreseter(new DataCall<RecommTypeBeanList>() {
                @Override
                public void success(RecommTypeBeanList data, Object... args) {
                    // Skips UI work when the response arrives after the activity is gone or
                    // finishing.
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    // Clearing before addData makes a refresh replace the grid instead of
                    // appending to it.
                    mList.clear();
                    mRefreshLayout.finishRefresh(true);
                    mAdapter.notifyDataSetChanged();
                    mAdapter.addData(data.getList());
                    mAdapter.notifyDataSetChanged();
                    check();
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    mRefreshLayout.finishRefresh(false);

                }
            }).reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void initView() {
        type=getArguments().getString("type");
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
        getData();
        mAdapter=new RecomTypeAdapter(getContext(), mList);
        mRecy.setAdapter(mAdapter);
        mRecy.setLayoutManager(new GridLayoutManager(getContext(),3));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RoomActivity.start(getActivity(),mList.get(position).getRoomcode(), null,null);
                // Copies the clicked item's fields into a RecommendBean, with the id taken from
                // the room code, and stores it through a DAO session opened for this click.
                RecommendBean   recommendBean = new RecommendBean();
                LogUtil.d("id是",mList.get(position).getUserid());
                recommendBean.setId(Long.valueOf(mList.get(position).getRoomcode()));
                recommendBean.setLoginname(mList.get(position).getLoginname());
                recommendBean.setPic(mList.get(position).getPic());
                recommendBean.setRoomcode(mList.get(position).getRoomcode());
                recommendBean.setRoomimg(mList.get(position).getRoomimg());
                recommendBean.setRoomname(mList.get(position).getRoomname());
                recommendBean.setTypename(mList.get(position).getTypename());
                recommendBean.setPassstate(mList.get(position).getPassstate());
                RecommendBeanDao recommendBeanDao = DaoMaster.newDevSession(getActivity(), "RECOMMEND_BEAN").getRecommendBeanDao();
                recommendBeanDao.insertOrReplace(recommendBean);
            }


        });
    }

    /**
     * Updates in place every entry whose roomcode matches the event, then redraws the whole grid;
     * entries with other codes are untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)

    public void aa(RoomModel e) {
        for (RecommTypeBean b : mList) {
            if (e.getRoomcode().equals(b.getRoomcode())) {
                b.setRoomimg(e.getRoomimg());
                b.setRoomname(e.getRoomname());
            }
        }
        mAdapter.notifyDataSetChanged();
    }
    /**
     * Requests the page after the current one; on failure the counter is restored so the next
     * load-more asks for the same page again.
     */
    private void loadData() {
        page++;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("catid", ""+type);
            jsonObject.put("pageno", "" + page);
            jsonObject.put("pagesize", "9");
            new GetRoomByCatPreseter(new DataCall<RecommTypeBeanList>() {
                @Override
                public void success(RecommTypeBeanList data, Object... args) {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    for (int i = 0; i < data.getList().size(); i++) {

                        Log.e("获取的用户名",data.getList().get(i).getLoginname());
                    }
                    mAdapter.addData(data.getList());
                    // With pagesize 9 and total 20, pages 1 and 2 bring the adapter to 9 and 18,
                    // below 20, so load-more stays enabled; page 3 adds 2 to reach 20 and marks no
                    // more data.
                    if (mAdapter.getData().size() >= data.getTotal()) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        mRefreshLayout.finishLoadMore();
                    }
                    check();
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    // Undoes the increment made at the start of loadData.
                    page--;
                    mRefreshLayout.finishLoadMore();
                }
            }).reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called after each successful load: an empty adapter hides the refresh layout and shows the
     * state layout's empty view, and any items reverse that.
     */
    private void check() {
        if (mAdapter.getItemCount() == 0) {
            mRefreshLayout.setVisibility(View.GONE);
            stateLayout.setVisibility(View.VISIBLE);
            stateLayout.showEmptyView();
        } else {
            stateLayout.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

}
