/*
 * Shows the logged-in user's headwear dress items in a three-column grid and passes the chosen
 * item to other screens as a sticky EventBus event. initView sends the user id to
 * GetHeadwearPresenter and shows the loading view. The inner GetHe callback then fills
 * headwearAdapter and switches the StateLayout to the content, empty or no-network view. Tapping a
 * cell only moves the adapter's selected position. The item at that position is posted each time
 * the fragment becomes visible to the user, so the adapter is the state that the callback, the
 * click listener and the visibility hook all share.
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
import com.belbenia.rrmmp.adapter.HeadwearAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.presenter.GetHeadwearPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 头饰
 */
public class HeadwearFragment extends WDFragment {

    @BindView(R.id.header_recyc)
    RecyclerView header_recyc;

    HeadwearAdapter headwearAdapter;

    GetHeadwearPresenter getHeadwearPresenter;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * initView sets this to 1 and success reads it; only when it is 1 does an empty result switch
     * to the empty view.
     */
    private int type = 1;

    @Override
    public String getPageName() {
        return "头饰fragment";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_headwear;
    }

    @Override
    protected void initView() {
        long user_id = LOGIN_USER.getId();
        // Results of the request arrive in GetHe.success or GetHe.fail, which update the views and
        // the adapter below.
        getHeadwearPresenter = new GetHeadwearPresenter(new GetHe());
        type = 1;
        JSONObject jsonObject = new JSONObject();
        try {
            // The id is sent as a string by concatenating the long with an empty string.
            jsonObject.put("user_id", "" + user_id);
            // The loading view is shown before the request, so the callback's content, empty or
            // no-network view replaces it.
            stateLayout.showLoddingView();
            getHeadwearPresenter.reqeust(jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        headwearAdapter = new HeadwearAdapter(getActivity());
        header_recyc.setAdapter(headwearAdapter);
        header_recyc.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        headwearAdapter.setGetListener(new HeadwearAdapter.GetListener() {
            @Override
            public void onClick(int position) {
                // A click only records the position and redraws every cell; nothing is posted
                // until the fragment next becomes visible.
                headwearAdapter.setmPosition(position);
                headwearAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            try {
                // Posted sticky, so a subscriber that registers after this call still receives the
                // selected DressBean. If the adapter is not yet set or has no entry at the
                // selected position, the exception is ignored and nothing is posted.
                EventBus.getDefault().postSticky(headwearAdapter.getList().get(headwearAdapter.getmPosition()));
            } catch (Exception e) {

            }
        }
    }


    class GetHe implements DataCall<DressBeanList> {


        @Override
        public void success(DressBeanList data, Object... args) {
            // Content is shown first; an empty list then replaces it with the empty view.
            stateLayout.showContentView();

            List<DressBean> dataList = data.getList();
            if (type == 1) {
                if (dataList.size() == 0) {
                    stateLayout.showEmptyView();
                }
            }
            // A sticky Integer 0 is posted on every successful load, before the adapter is filled.
            EventBus.getDefault().postSticky(0);
            // The adapter receives both the whole response and its item list, then one full
            // redraw.
            headwearAdapter.add(data);
            headwearAdapter.addAll(dataList);
            headwearAdapter.notifyDataSetChanged();

        }

        @Override
        public void fail(ApiException data, Object... args) {
            // Every failure shows the no-network view, whatever its cause.
            stateLayout.showNoNetworkView();
        }
    }


}
