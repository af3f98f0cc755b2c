/*
 * Shows the logged-in user's own blacklist, using a StateLayout to switch between the loading,
 * empty, content and no-network views. initView stores the user id and creates the presenter with
 * the GetBlac callback before calling getData, which needs both. getData sends the request and
 * then attaches a fresh adapter. The callback fills that adapter and picks the state view.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.bean.BlackBean;
import com.belbenia.common.bean.BlackList;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.adapter.BlacklistAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.GetBlackListPresenter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/main/BlacklistSetActivity")
public class BlacklistSetActivity extends WDActivity {


    @BindView(R2.id.blacklist_recyc)
    RecyclerView blacklist_recyc;
    private GetBlackListPresenter getBlackListPresenter;
    BlacklistAdapter blacklistAdapter;
    private long user_id;

    @BindView(R2.id.state_layout)
    StateLayout stateLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blacklist;
    }

    @Override
    protected void initView() {
        // The user id is read once here, and every request this screen makes uses it.
        user_id = LOGIN_USER.getId();
        initTitle("黑名单", "", 0);

        getBlackListPresenter = new GetBlackListPresenter(new GetBlac());
        getData();
    }

    @Override
    protected void destoryData() {

    }

    @Override
    protected void onClickTitleRight(View v) {
        super.onClickTitleRight(v);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The loading view is shown before the request goes out. A JSONException only prints a stack
     * trace, and the adapter and vertical layout manager are still attached afterwards.
     */
    private void getData() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", user_id + "");
            stateLayout.showLoddingView();
            getBlackListPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        blacklistAdapter = new BlacklistAdapter(this);
        blacklist_recyc.setAdapter(blacklistAdapter);
        blacklist_recyc.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        blacklistAdapter.notifyDataSetChanged();
    }

    //    获取黑名单
    class GetBlac implements DataCall<BlackList> {
        @Override
        public void success(BlackList data, Object... args) {
            stateLayout.showContentView();
            List<BlackBean> dataList = data.getList();
            // The state view follows the result. For example, an empty list shows the empty view
            // and leaves the adapter count at 0, while 3 entries make the count 3 and show the
            // content view again.
            if (dataList.size() == 0) {
                stateLayout.showEmptyView();
            }
            // addAll appends to the adapter's current items rather than replacing them.
            blacklistAdapter.addAll(dataList);
            int itemCount = blacklistAdapter.getItemCount();
            if (itemCount != 0) {
                stateLayout.showContentView();
            }
            blacklistAdapter.notifyDataSetChanged();
        }

        @Override
        public void fail(ApiException data, Object... args) {
            // Every failure, whatever its cause, shows the no-network view.
            stateLayout.showNoNetworkView();
        }
    }
}
