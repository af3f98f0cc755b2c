/*
 * Backpack screen that requests the logged-in user's items and shows them in a four-column grid.
 * initView stores the user id, creates GetKnapsackPresenter with the GetKna callback and sends the
 * first request. It then wires retry on the state layout and attaches MyBagAdapter. The callback
 * passes received items to the adapter, or switches the state layout to its empty or no-network
 * view.
 */
package com.belbenia.rrmmp.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.bean.BaoBean;
import com.belbenia.common.bean.BaoList;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.adapter.MyBagAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.GetKnapsackPresenter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/main/MyBagActivity")
public class MyBagActivity extends WDActivity {
    @BindView(R2.id.bao_recyc)
    RecyclerView bao_recyc;
    @BindView(R2.id.state_layout)
    StateLayout stateLayout;
    GetKnapsackPresenter getKnapsackPresenter;
    MyBagAdapter myBagAdapter;
    /**
     * User id read once in initView and sent with every request, retries included.
     */
    private long user_id;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bao;
    }

    @Override
    protected void initView() {
        initTitle("我的背包","",0);
        user_id = LOGIN_USER.getId();
        getKnapsackPresenter=new GetKnapsackPresenter(new GetKna());
        getData();

        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                getData();
            }

            // Login action is left empty, so only the refresh action retries.
            @Override
            public void loginClick() {

            }
        });

        myBagAdapter = new MyBagAdapter(this);
        bao_recyc.setAdapter(myBagAdapter);
        bao_recyc.setLayoutManager(new GridLayoutManager( this,4));
        myBagAdapter.notifyDataSetChanged();

    }

    private void getData() {
        JSONObject jsonObject=new JSONObject();
        try {
            // Key is user_id, and the id is sent as a string.
            jsonObject.put("user_id",""+user_id);
            stateLayout.showLoddingView();
            getKnapsackPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void destoryData() {

    }
    class GetKna implements DataCall<BaoList> {

        @Override
        public void success(BaoList data, Object... args) {
            stateLayout.showContentView();
            List<BaoBean> list = data.getList();
            // An empty list replaces the content view just shown with the empty view; getList must
            // not return null here.
            if(list.size()==0){
                stateLayout.showEmptyView();
            }
            myBagAdapter.addAll(list);
            myBagAdapter.notifyDataSetChanged();

        }

        @Override
        public void fail(ApiException data, Object... args) {
            stateLayout.showNoNetworkView();
        }
    }
}
