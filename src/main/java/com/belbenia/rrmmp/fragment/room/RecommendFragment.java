/*
 * Shows room categories in a four-column grid and the rooms of the selected category in a
 * three-column grid, nine rooms per page. initView asks GetRoomAllCatPresenter for the categories.
 * The GetRoom callback selects the first category and calls getData, whose response reaches
 * GetRoomBy. A category tap or a pull-down calls getData again and resets page to 1, while
 * load-more calls refresh to ask for the next page. page and getid are shared by these requests
 * and their callbacks, and StateLayout switches between loading, content, empty and no-network
 * views as responses arrive.
 */
package com.belbenia.rrmmp.fragment.room;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbenia.common.bean.GetRoomAllBean;
import com.belbenia.common.bean.GetRoomAllList;
import com.belbenia.common.bean.RecommTypeBean;
import com.belbenia.common.bean.RecommTypeBeanList;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDFragment;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.adapter.ClassifyAdapter;
import com.belbenia.rrmmp.adapter.RecomTypeAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.presenter.GetRoomAllCatPresenter;
import com.belbenia.rrmmp.presenter.GetRoomByCatPreseter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendFragment extends WDFragment {

    @BindView(R.id.classify_recyc)
    RecyclerView classify_recyc;
    @BindView(R.id.type_recyc)
    RecyclerView type_recyc;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    GetRoomAllCatPresenter getRoomAllCatPresenter;


    GetRoomByCatPreseter getRoomByCatPresenter;

    /**
     * Id of the logged-in user, read once in initView and sent as text with the category request.
     */
    private long userId;
    /**
     * Id of the selected category, sent as catid with every room request. The category response
     * and category taps set it; until one of them runs it is null, and concatenation then sends
     * the text "null".
     */
    private String getid;
    /**
     * Page number of the last room request. GetRoomBy reads it to decide between replacing and
     * appending rooms, and its fail callback rolls it back.
     */
    private volatile int page = 1;

    ClassifyAdapter classifyAdapter;
    RecomTypeAdapter recomTypeAdapter;

    @Override
    public String getPageName() {
        return "房间";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_commend;
    }

    @Override
    protected void initView() {
        // The loading view stays until a response replaces it. If the category list comes back
        // empty, nothing replaces it.
        stateLayout.showLoddingView();
        userId = LOGIN_USER.getId();
        getRoomAllCatPresenter = new GetRoomAllCatPresenter(new GetRoom());
        getRoomByCatPresenter = new GetRoomByCatPreseter(new GetRoomBy());

        try {
            JSONObject jsonObject = new JSONObject();
            // The id is sent as a string: for example, 42 becomes "42".
            jsonObject.put("userid", userId + "");
            getRoomAllCatPresenter.reqeust(jsonObject);
        } catch (JSONException ignored) {
        }
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down restarts from page 1 of the selected category.
                getData();
                smartrefreshlayout.finishRefresh(true);
                recomTypeAdapter.notifyDataSetChanged();

            }
        });

        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the page after the current one.
                refresh();
                smartrefreshlayout.finishLoadMore(true);
                recomTypeAdapter.notifyDataSetChanged();

            }
        });
        classifyAdapter = new ClassifyAdapter(getActivity());
        classify_recyc.setAdapter(classifyAdapter);
        recomTypeAdapter = new RecomTypeAdapter(getActivity(), null);
        type_recyc.setAdapter(recomTypeAdapter);
        classify_recyc.setLayoutManager(new GridLayoutManager(getContext(), 4));
        type_recyc.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        classifyAdapter.setCallBack(new ClassifyAdapter.CallBack() {
            @Override
            public void Back(int pos, List<GetRoomAllBean> getRoomAllBeans) {
                // Stores the tapped category's id and marks only the item whose index equals pos
                // as selected. It then reloads that category's rooms from page 1.
                getid = getRoomAllBeans.get(pos).getId();
                for (GetRoomAllBean l : getRoomAllBeans) {
                    l.setSel(getRoomAllBeans.indexOf(l) == pos);
                }
                classifyAdapter.notifyDataSetChanged();
                getData();

            }
        });

        classifyAdapter.notifyDataSetChanged();
        recomTypeAdapter.notifyDataSetChanged();
    }

    private void refresh() {

        // The page is incremented before the request, so after page 1 the next load sends pageno
        // "2". If that request fails, GetRoomBy.fail steps page back so the same page is asked for
        // again.
        page++;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("catid", getid + "");
            jsonObject.put("pageno", page + "");
            jsonObject.put("pagesize", "9");
            getRoomByCatPresenter.reqeust(jsonObject);
        } catch (JSONException ignored) {
        }
    }

    private void getData() {
        // Resetting page to 1 makes GetRoomBy clear the old rooms before it adds the new ones.
        page = 1;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("catid", getid + "");
            jsonObject.put("pageno", page + "");
            jsonObject.put("pagesize", "9");
            getRoomByCatPresenter.reqeust(jsonObject);
        } catch (JSONException ignored) {
        }
    }

    class GetRoomBy implements DataCall<RecommTypeBeanList> {
        @Override
        public void success(RecommTypeBeanList data, Object... args) {
            //数据展示
            stateLayout.showContentView();
            List<RecommTypeBean> list = data.getList();
            // An empty page shows the empty view, but if earlier pages are still in the adapter,
            // the count check below switches back to content. For example, if page 3 returns no
            // rooms after 18 are loaded, the content view is still shown.
            if (list.size() == 0)
                stateLayout.showEmptyView();
            // Page 1 (a category tap or a pull-down) replaces the rooms, later pages add to them.
            if (page == 1) recomTypeAdapter.getData().clear();
            recomTypeAdapter.addData(list);

            int a = recomTypeAdapter.getItemCount();
            if (a != 0) {
                stateLayout.showContentView();
            }
            recomTypeAdapter.notifyDataSetChanged();
        }

        @Override
        public void fail(ApiException e, Object... args) {
            // Only pages after the first are rolled back, so page never drops below 1.
            if (page > 1) {
                page--;
            }
            stateLayout.showNoNetworkView();
        }
    }

    class GetRoom implements DataCall<GetRoomAllList> {
        @Override
        public void success(GetRoomAllList data, Object... args) {
            //数据展示
            if (data.getList().isEmpty()) {
                return;
            }
            stateLayout.showContentView();
            // The first category is preselected and its id is stored before getData runs, because
            // the room request reads getid.
            getid = data.getList().get(0).getId();
            data.getList().get(0).setSel(true);
            getData();
            classifyAdapter.addAll(data.getList());
            classifyAdapter.notifyDataSetChanged();
        }

        @Override
        public void fail(ApiException e, Object... args) {
            stateLayout.showNoNetworkView();
        }
    }
}
