package com.belbenia.rrmmp.activity;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.bean.AddFriendsBean;
import com.belbenia.common.bean.AddFriendsList;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.StateLayout;
import com.belbenia.common.util.UIUtils;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.presenter.InvitedRecordPresenter;
import com.belbenia.rrmmp.third.Helper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Invitation record: the users who signed up with the logged-in user's invitation code, 10 per
 * page, with pull-to-refresh and load-more.
 */
@Route(path = "/main/InvitedrecordActivity")
public class InvitedrecordActivity extends WDActivity {

    private StateLayout stateLayout;
    private SmartRefreshLayout smartrefreshlayout;
    private RecordAdapter adapter;
    /** The adapter shows this list, so it is only changed in place. */
    private final List<AddFriendsList> list = new ArrayList<>();
    InvitedRecordPresenter invitedRecordPresenter;
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitedrecord;
    }

    @Override
    protected void initView() {
        initTitle("邀请记录", "", 0);
        stateLayout = findViewById(R.id.state_layout);
        smartrefreshlayout = findViewById(R.id.smartrefreshlayout);
        RecyclerView recyclerView = findViewById(R.id.invited_recyc);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new RecordAdapter(list);
        recyclerView.setAdapter(adapter);
        invitedRecordPresenter = new InvitedRecordPresenter(new Record());
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                smartrefreshlayout.finishRefresh(2000);
                page = 1;
                getData();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                smartrefreshlayout.finishLoadMore(2000);
                page++;
                getData();
            }
        });
        stateLayout.showLoddingView();
        getData();
    }

    private void getData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", "" + LOGIN_USER.getId());
            jsonObject.put("pageno", "" + page);
            jsonObject.put("pagesize", "10");
            invitedRecordPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void destoryData() {

    }

    class Record implements DataCall<AddFriendsBean> {

        @Override
        public void success(AddFriendsBean data, Object... args) {
            // The first page replaces the rows; later pages are appended.
            if (page == 1) {
                list.clear();
            }
            list.addAll(data.getList());
            adapter.notifyDataSetChanged();
            if (list.isEmpty()) {
                stateLayout.showEmptyView();
            } else {
                stateLayout.showContentView();
            }
        }

        @Override
        public void fail(ApiException data, Object... args) {
            if (page > 1) {
                page--;
            }
            stateLayout.showContentView();
            UIUtils.showToastSafe(data.getDisplayMessage());
        }
    }

    /** One invited user: avatar, name and signature. */
    static class RecordAdapter extends BaseQuickAdapter<AddFriendsList, BaseViewHolder> {

        RecordAdapter(List<AddFriendsList> data) {
            super(R.layout.addfriends_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AddFriendsList item) {
            Helper.loadHead(helper.itemView.getContext(), item.getPic(), (ImageView) helper.getView(R.id.freinds_image));
            helper.setText(R.id.name_item, item.getLoginname());
            helper.setText(R.id.signature, item.getMysign());
            helper.setGone(R.id.add_item, false);
        }
    }
}
