/*
 * Shows two lists of rooms on one screen: the first three rooms the user has collected, and a
 * three-column grid of recommended rooms fetched nine per page. initView creates both presenters,
 * starts both requests, and wires the retry button and pull-to-refresh, both of which clear the
 * two adapters and request both lists again. The batch button requests the next recommended page.
 * The field page is shared by the request methods and RoomRe.fail. Results come back through
 * GetRoom and RoomRe, which switch the StateLayout between its content, empty and no-network views
 * and hand the items to the adapters.
 */
package com.belbenia.rrmmp.fragment.room;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbenia.common.bean.CollectBean;
import com.belbenia.common.bean.RecommendBean;
import com.belbenia.common.bean.RecommendBeanList;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDFragment;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.adapter.CollectAdapter;
import com.belbenia.rrmmp.adapter.RecommendAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.GetRoomCollectionPresenter;
import com.belbenia.rrmmp.presenter.RoomRecommendPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AttentionFragment extends WDFragment {

    @BindView(R2.id.attention_recyc)
    RecyclerView attention_recyc;
    @BindView(R2.id.recommended_recyc)
    RecyclerView recommended_recyc;
    @BindView(R2.id.enshrine)
    LinearLayout enshrine;
    @BindView(R2.id.state_layout)
    StateLayout stateLayout;
    @BindView(R2.id.linyout_page)
    LinearLayout linyout_page;
    @BindView(R2.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    /**
     * The recommended page last requested, starting at 1. getData and inData reset it to 1,
     * inDatapage increments it, and RoomRe.fail steps it back only while it is above 1. For
     * example, after two batch clicks it is 3, and a pull-to-refresh sends pageno "1" again.
     */
    private volatile int page = 1;
    private long userId;

    @Override
    public String getPageName() {
        return "frag收藏";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_attention;
    }

    @Override
    protected void initView() {
        // The loading view stays until a GetRoom or RoomRe callback replaces it.
        stateLayout.showLoddingView();
        // All requests send userId and paging values as strings.
        userId = LOGIN_USER.getId();
        getRoomCollectionPresenter = new GetRoomCollectionPresenter(new GetRoom());//请求收藏
        roomRecommendPresenter = new RoomRecommendPresenter(new RoomRe());//请求获取页面直播间列表和翻页
        getData();//初始化请求
        inData();
        // The retry button on the empty or no-network view empties both lists before both first
        // pages are requested again, so old rows are not shown next to new ones.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {//空白页面重新加载
            @Override
            public void refreshClick() {
                collectAdapter.clear();
                recommendAdapter.clear();
                collectAdapter.notifyDataSetChanged();
                recommendAdapter.notifyDataSetChanged();
                getData();
                inData();
            }

            @Override
            public void loginClick() {

            }
        });
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {//下拉刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                collectAdapter.clear();
                recommendAdapter.clear();
                getData();
                inData();
                // The refresh indicator ends as soon as the requests are issued, without waiting
                // for their callbacks.
                smartrefreshlayout.finishRefresh(true);
                collectAdapter.notifyDataSetChanged();
                recommendAdapter.notifyDataSetChanged();
            }
        });
        collectAdapter = new CollectAdapter(getContext());
        attention_recyc.setAdapter(collectAdapter);
        attention_recyc.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recommendAdapter = new RecommendAdapter(getContext());
        recommended_recyc.setAdapter(recommendAdapter);
        recommended_recyc.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // On a press the grid asks its parent not to take over the gesture, so the grid can scroll
        // inside the outer scrolling layout. On release the parent may intercept again. Returning
        // false leaves the RecyclerView to handle the event as usual.
        recommended_recyc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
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
        attention_recyc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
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
        recommendAdapter.notifyDataSetChanged();//刷新列表
        collectAdapter.notifyDataSetChanged();//刷新列表
    }

    @OnClick(R2.id.batch)
    public void batch() {
        inDatapage();
    }

    GetRoomCollectionPresenter getRoomCollectionPresenter;
    CollectAdapter collectAdapter;
    RecommendAdapter recommendAdapter;
    RoomRecommendPresenter roomRecommendPresenter;

    /**
     * 获取收藏列表参数放进去
     * userid
     * pageno
     * pagesize
     */
    private void getData() {
        page = 1;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", "" + userId);
            jsonObject.put("pageno", "1");
            jsonObject.put("pagesize", "3");
            getRoomCollectionPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 直播间列表和翻页
     */
    private void inData() {
        page = 1;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageno", "" + page);
            jsonObject.put("pagesize", "9");
            // The loading view stays until RoomRe.success or RoomRe.fail swaps it out.
            stateLayout.showLoddingView();
            roomRecommendPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Increments page before sending, so from page 1 a click sends pageno "2". If that request
     * fails, RoomRe.fail restores 1, and the next click asks for page 2 again.
     */
    private void inDatapage() {
        page++;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageno", "" + page);
            jsonObject.put("pagesize", "9");
            roomRecommendPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到我的收藏
     */
    @OnClick(R2.id.enshrine)
    public void enshrine() {
        // Opens the full favourites screen by its router path.
        intentByRouter("/main/MyfavoriteActivity");
    }

    //收藏返回监听
    class GetRoom implements DataCall<CollectBean> {

        @Override
        public void success(CollectBean data, Object... args) {
            stateLayout.showContentView();
            // The shortcut to the favourites screen is hidden when the user has no collected
            // rooms.
            if (data.getList().size() == 0) {//判断是否有收藏
                enshrine.setVisibility(View.GONE);
            } else {
                enshrine.setVisibility(View.VISIBLE);
            }
            collectAdapter.addAll(data.getList());
            collectAdapter.notifyDataSetChanged();//刷新列表
        }

        @Override
        public void fail(ApiException data, Object... args) {
            // A failed request switches to the no-network view. Its retry button
            // reloads both lists.
            stateLayout.showNoNetworkView();
        }
    }

    //页面直播间列表监听
    class RoomRe implements DataCall<RecommendBeanList> {

        @Override
        public void success(RecommendBeanList data, Object... args) {
            // Content is shown first. A page with no items switches to the empty view, and the
            // content view comes back if the adapter still holds any items. For example, an empty
            // page fetched while nine rooms are listed ends on the content view, while an empty
            // first page ends on the empty view.
            stateLayout.showContentView();
            List<RecommendBean> list = data.getList();
            if (list.size() == 0) {
                stateLayout.showEmptyView();
            }
            recommendAdapter.addAll(list);
            int itemCount = recommendAdapter.getItemCount();
            if (itemCount != 0) {
                stateLayout.showContentView();
            }
            recommendAdapter.notifyDataSetChanged();//刷新列表
        }

        @Override
        public void fail(ApiException data, Object... args) {
            // Undoes the increment done by inDatapage, so the failed page is requested again on
            // the next click.
            if (page > 1) {
                page--;
            }
            stateLayout.showNoNetworkView();
        }
    }
}
