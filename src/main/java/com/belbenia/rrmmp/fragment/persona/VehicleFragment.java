/*
 * Shows the logged-in user's mount dress items in a three-column grid and passes the chosen item
 * to other screens as a sticky EventBus event. initView stores the user id, sends it to
 * GetMountsPresenter and shows the loading view. The inner GetMoun callback fills verwearAdapter
 * and switches the StateLayout to the content, empty or no-network view. Taps only move the
 * adapter's selected position. The item at that position is posted whenever the fragment becomes
 * visible to the user, so the adapter is the state shared by the callback, the click listener and
 * the visibility hook.
 */
package com.belbenia.rrmmp.fragment.persona;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbenia.common.bean.DressBean;
import com.belbenia.common.bean.DressBeanList;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDFragment;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.adapter.VerwearAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.presenter.GetMountsPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 骑乘
 */
public class VehicleFragment extends WDFragment {
    VerwearAdapter verwearAdapter;
    GetMountsPresenter getMountsPresenter;

    /**
     * Set to 1 in initView; success checks for an empty list only while it is 1.
     */
    private int type;
    private long user_id;
    @BindView(R.id.header_recyc)
    RecyclerView header_recyc;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_vehicle;
    }

    @Override
    protected void initView() {
        user_id = LOGIN_USER.getId();
        getMountsPresenter = new GetMountsPresenter(new GetMoun());
        type = 1;
        JSONObject jsonObject = new JSONObject();
        try {
            // The id goes into the request as a string.
            jsonObject.put("user_id", "" + user_id);
            stateLayout.showLoddingView();
            getMountsPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        verwearAdapter = new VerwearAdapter(getActivity());
        header_recyc.setAdapter(verwearAdapter);
        header_recyc.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        verwearAdapter.setGetListener(new VerwearAdapter.GetListener() {
            @Override
            public void onClick(int position) {
                // Selection changes only the adapter's position and redraws every cell; posting
                // happens on the next visibility change.
                verwearAdapter.setmPosition(position);
                verwearAdapter.notifyDataSetChanged();
            }
        });
        verwearAdapter.notifyDataSetChanged();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            try {
                // Sticky, so a subscriber registering later still receives the selected DressBean.
                // If the adapter is unset or the position has no entry, the exception is ignored
                // and nothing is posted.
                EventBus.getDefault().postSticky(verwearAdapter.getList().get(verwearAdapter.getmPosition()));
            } catch (Exception e) {

            }
        }
    }


    class GetMoun implements DataCall<DressBeanList> {


        @Override
        public void success(DressBeanList data, Object... args) {
            // The content view comes first; an empty list then swaps in the empty view.
            stateLayout.showContentView();
            List<DressBean> dataList = data.getList();
            if (type == 1) {
                if (dataList.size() == 0) {
                    stateLayout.showEmptyView();
                }
            }
            // The adapter gets the whole response as well as its item list before one full redraw.
            verwearAdapter.add(data);
            verwearAdapter.addAll(dataList);
            verwearAdapter.notifyDataSetChanged();
        }

        @Override
        public void fail(ApiException data, Object... args) {
            // Any failure shows the no-network view.
            stateLayout.showNoNetworkView();
        }
    }


}
