/*
 * Shows the user's system messages in a list. initView builds the presenter, asks for the first
 * page through getData, and sets up the adapter. The GetSys callback adds each returned page to
 * the adapter and moves the StateLayout between its loading, content and empty views. getData
 * always asks for page 1 with 10 messages.
 */
package com.belbenia.rrmmp.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.bean.MessageNotic;
import com.belbenia.common.bean.SysItemBean;
import com.belbenia.common.bean.SysItemList;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.StateLayout;
import com.belbenia.common.util.UIUtils;
import com.belbenia.rrmmp.adapter.SysItemAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.GetSystemMessagePresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/main/SystemmessagesActivity")
public class SystemmessagesActivity extends WDActivity {

    @BindView(R2.id.sys_recyc)
    RecyclerView sys_recyc;
    SysItemAdapter sysItemAdapter;
    /**
     * getData sets both page and type to 1. GetSys checks type to decide whether an empty reply
     * means an empty screen.
     */
    public int page = 1;
    public int type = 1;
    GetSystemMessagePresenter getSystemMessagePresenter;
    @BindView(R2.id.state_layout)
    StateLayout stateLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_systemmessages;
    }

    @Override
    protected void initView() {
        initTitle("系统消息", "",0);
        getSystemMessagePresenter = new GetSystemMessagePresenter(new GetSys());
        getData();
        sysItemAdapter = new SysItemAdapter(this);
        sys_recyc.setAdapter(sysItemAdapter);
        sys_recyc.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        sysItemAdapter.notifyDataSetChanged();
    }

    class GetSys implements DataCall<SysItemBean> {

        @Override
        public void success(SysItemBean data, Object... args) {
            // The content view is shown first and is then replaced by the empty view when a
            // first-page reply (type 1) has no items.
            stateLayout.showContentView();
            List<SysItemList> lists = data.getList();
            if (type == 1) {
                if (lists.size() == 0) {
                    stateLayout.showEmptyView();
                }
            }
            // Items are appended, not replaced, so calling getData again adds page 1 after
            // whatever is already listed.
            sysItemAdapter.addAll(lists);
            sysItemAdapter.notifyDataSetChanged();
            // A sticky MessageNotic is posted after every successful load. Because it is sticky,
            // it also reaches subscribers that register later.
            EventBus.getDefault().postSticky(new MessageNotic());
        }

        @Override
        public void fail(ApiException data, Object... args) {
            stateLayout.showContentView();
            UIUtils.showToastSafe(data.getDisplayMessage());
        }
    }

    public void getData() {
        type = 1;
        page = 1;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pagesize", "10");
            jsonObject.put("pageno", page + "");
            jsonObject.put("userid", LOGIN_USER.getId() + "");
            // The loading view is shown before the request, and both callbacks switch back to the
            // content view.
            stateLayout.showLoddingView();
            getSystemMessagePresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void destoryData() {

    }
}
