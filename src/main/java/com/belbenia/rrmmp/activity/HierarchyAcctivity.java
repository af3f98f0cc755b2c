/*
 * Shows the level explanation list. initView sends the signed-in user's id under the "userid" key
 * through GetDengJiPresenter and shows the loading view. The inner Deng callback then appends the
 * returned grades to the adapter and chooses between the content, empty and no-network views.
 */
package com.belbenia.rrmmp.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.bean.GradeBean;
import com.belbenia.common.bean.GradeList;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.adapter.HierarcAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.presenter.GetDengJiPresenter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/main/HierarchyAcctivity")
public class HierarchyAcctivity extends WDActivity {


    @BindView(R.id.hiera_recyc)
    RecyclerView hiera_recyc;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Created after the request goes out. Deng writes into it, so it must be assigned before the
     * reply is handled.
     */
    HierarcAdapter hierarcAdapter;

    GetDengJiPresenter getDengJiPresenter;

    private long userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hierarchy_acctivity;
    }

    @Override
    protected void initView() {

        initTitle("等级说明","" ,0  );

        userId = LOGIN_USER.getId();


        getDengJiPresenter = new GetDengJiPresenter(new Deng());
        JSONObject jsonObject = new JSONObject();

        try {
            // If put throws, neither the loading view nor the request happens.
            jsonObject.put("userid", userId+"");
            stateLayout.showLoddingView();
            getDengJiPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        hierarcAdapter = new HierarcAdapter(this);
        hiera_recyc.setAdapter(hierarcAdapter);
        hiera_recyc.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        hierarcAdapter.notifyDataSetChanged();

    }

    @Override
    protected void destoryData() {

    }

    class Deng implements DataCall<GradeList> {


        @Override
        public void success(GradeList data, Object... args) {

                stateLayout.showContentView();
                List<GradeBean> dataList = data.getList();

                // The state set last wins, so the page ends on the empty view only when the
                // adapter holds no items after appending. An empty first reply goes content, then
                // empty, and stays empty because the count below is 0; a reply of 3 grades ends on
                // content.
                if (dataList.size() == 0) {
                stateLayout.showEmptyView();

                }
                // Appends without clearing, so the item count includes anything added by an
                // earlier reply.
                hierarcAdapter.addAll(dataList);
                int itemCount = hierarcAdapter.getItemCount();
                if (itemCount != 0) {
                stateLayout.showContentView();
                }
                hierarcAdapter.notifyDataSetChanged();

        }


        @Override
        public void fail(ApiException data, Object... args) {
            // Any ApiException replaces the loading view with the no-network view.
            stateLayout.showNoNetworkView();

        }
    }

}
