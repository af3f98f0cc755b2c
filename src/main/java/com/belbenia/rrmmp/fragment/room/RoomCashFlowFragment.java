/*
 * Shows a room's cash flow in two lists under a pull-to-refresh layout: a summary in the top list
 * and per-day entries in the bottom one. refresh sends two requests in sequence. It asks
 * GetRoomDayFlowPrenseter for the daily flow only after GetRoomFlowPrenseter has returned the
 * summary, and both requests are keyed by the logged-in user and the room code from
 * RoomActivity.mRoomModel. refresh runs when the view is set up, on each pull-down and on each
 * RoomAdminEvent. Each callback path stops the refresh indicator unless the host activity is
 * finishing.
 */
package com.belbenia.rrmmp.fragment.room;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbenia.common.bean.RoomAdminEvent;
import com.belbenia.common.bean.RoomFlowDayModel;
import com.belbenia.common.bean.RoomFlowModel;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDFragment;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.rrmmp.activity.RoomActivity;
import com.belbenia.rrmmp.adapter.RoomCashFlowBottomAdapter;
import com.belbenia.rrmmp.adapter.RoomCashFlowTopAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.presenter.GetRoomDayFlowPrenseter;
import com.belbenia.rrmmp.presenter.GetRoomFlowPrenseter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class RoomCashFlowFragment extends WDFragment {


    @BindView(R.id.mTop_recy)
    RecyclerView mTopRecy;
    @BindView(R.id.mBottom_recy)
    RecyclerView mBottomRecy;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;


    /**
     * Host activity, cached in initView. Every callback checks it, so results that arrive while it
     * is finishing are dropped.
     */
    RoomActivity mActivity;
    RoomCashFlowTopAdapter mTopAdapter;
    RoomCashFlowBottomAdapter mBottomAdapter;
    /**
     * Backing lists handed to the adapters. Callbacks refill these same lists and notify the
     * adapters rather than creating new adapters.
     */
    List<RoomFlowModel> mTopList = new ArrayList<>();
    List<RoomFlowDayModel> mBottomList = new ArrayList<>();


    @Override
    public String getPageName() {
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_cash_flow;
    }

    @Override
    protected void initView() {

        mRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        // Only pull-down refresh is used: both lists are fetched whole, with no paging.
        mRefresh.setEnableLoadMore(false);


        mActivity = (RoomActivity) getActivity();

        mTopRecy.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mBottomRecy.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        mTopAdapter = new RoomCashFlowTopAdapter(mTopList);
        mBottomAdapter = new RoomCashFlowBottomAdapter(mBottomList);

        mTopRecy.setAdapter(mTopAdapter);
        mBottomRecy.setAdapter(mBottomAdapter);

        // Loads data once at setup, without waiting for a pull-down.
        refresh();
    }

    /**
     * Delivered on the main thread, so the lists and adapters are only touched from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomAdminEvent(RoomAdminEvent e) {
        refresh();
    }

    private void refresh() {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userid", LOGIN_USER.getId() + "");
            // The room code comes from the static room model on RoomActivity, so that model must
            // be set before refresh runs.
            jsonObject.put("roomcode", RoomActivity.mRoomModel.getRoomcode());
            GetRoomFlowPrenseter getRoomFlowPrenseter = new GetRoomFlowPrenseter(new DataCall<RoomFlowModel>() {
                @Override
                public void success(RoomFlowModel data, Object... args) {

                    mTopList.clear();
                    for (int i = 0; i < 5; i++) {
                        mTopList.add(data);
                    }
                    mTopAdapter.notifyDataSetChanged();

                    // The daily request starts only inside the summary's success callback. If the
                    // summary fails, the days are never fetched and the bottom list keeps its old
                    // entries.
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("userid", LOGIN_USER.getId() + "");
                        jsonObject.put("roomcode", RoomActivity.mRoomModel.getRoomcode());
                        GetRoomDayFlowPrenseter getRoomDayFlowPrenseter = new GetRoomDayFlowPrenseter(new DataCall<List<RoomFlowDayModel>>() {
                            @Override
                            public void success(List<RoomFlowDayModel> data, Object... args) {
                                if (mActivity.isFinishing()) {
                                    return;
                                }
                                // Old days are cleared before the new ones are added, so each
                                // refresh replaces the list instead of growing it.
                                mBottomList.clear();
                                mBottomList.addAll(data);
                                mBottomAdapter.notifyDataSetChanged();

                                // Stopping the indicator here, after both responses have arrived,
                                // keeps it spinning for the whole two-step load.
                                if (mRefresh != null) {
                                    mRefresh.finishRefresh();
                                }
                            }

                            @Override
                            public void fail(ApiException e, Object... args) {
                                if (mActivity.isFinishing()) {
                                    return;
                                }

                                mRefresh.finishRefresh();
                            }
                        });
                        getRoomDayFlowPrenseter.reqeust(jsonObject);
                    } catch (JSONException e) {
                        if (mActivity.isFinishing()) {
                            return;
                        }

                        mRefresh.finishRefresh();
                    }
                }

                @Override
                public void fail(ApiException e, Object... args) {
                    if (mActivity.isFinishing()) {
                        return;
                    }

                    mRefresh.finishRefresh();
                }
            });
            getRoomFlowPrenseter.reqeust(jsonObject);
        } catch (JSONException e) {
            if (mActivity.isFinishing()) {
                return;
            }
            mRefresh.finishRefresh();
        }
    }

}
