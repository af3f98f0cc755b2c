package com.belbenia.rrmmp.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.bean.AddFriendsBean;
import com.belbenia.common.bean.AddFriendsList;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.LoadingDialog;
import com.belbenia.common.util.StateLayout;
import com.belbenia.common.util.UIUtils;
import com.belbenia.rrmmp.adapter.InvitedFriendsAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.presenter.RoomSendInvitedPresenter;
import com.belbenia.rrmmp.presenter.SearchFriendsPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Invites users into the open (private) room: search a user by id or name, then tap 邀请 on a row.
 */
@Route(path = "/main/InvitedfriendsActivity")
public class InvitedfriendsActivity extends WDActivity {

    private EditText search_edit;
    private StateLayout state_layout;
    private InvitedFriendsAdapter adapter;
    /** The adapter shows this list, so it is only changed in place. */
    private final List<AddFriendsList> list = new ArrayList<>();
    SearchFriendsPresenter searchFriendsPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addfriends;
    }

    @Override
    protected void initView() {
        initTitle("邀请好友", "", 0);
        search_edit = findViewById(R.id.search_edit);
        state_layout = findViewById(R.id.state_layout);
        RecyclerView recyclerView = findViewById(R.id.freinds_recyc);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new InvitedFriendsAdapter(list);
        recyclerView.setAdapter(adapter);
        searchFriendsPresenter = new SearchFriendsPresenter(new Search());
        findViewById(R.id.sear_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sedit = search_edit.getText().toString();
                if (TextUtils.isEmpty(sedit)) {
                    UIUtils.showToastSafe("输入搜索内容");
                    return;
                }
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("seach", "" + sedit);
                    jsonObject.put("userid", "" + LOGIN_USER.getId());
                    LoadingDialog.showLoadingDialog(InvitedfriendsActivity.this, "搜索中");
                    searchFriendsPresenter.reqeust(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                invite(list.get(position));
            }
        });
    }

    /** Sends the invitation into the room that is open now (RoomActivity.mRoomModel). */
    private void invite(AddFriendsList user) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("roomid", RoomActivity.mRoomModel.getRoomcode() + "");
            jsonObject.put("userid", LOGIN_USER.getId() + "");
            jsonObject.put("friendid", user.getId() + "");
            LoadingDialog.showLoadingDialog(this, "正在邀请");
            new RoomSendInvitedPresenter(new DataCall() {
                @Override
                public void success(Object data, Object... args) {
                    LoadingDialog.dismissLoadingDialog();
                    UIUtils.showToastSafe("邀请已发送");
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    LoadingDialog.dismissLoadingDialog();
                    UIUtils.showToastSafe(data.getDisplayMessage());
                }
            }).reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void destoryData() {

    }

    class Search implements DataCall<AddFriendsBean> {

        @Override
        public void success(AddFriendsBean data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
            list.clear();
            list.addAll(data.getList());
            adapter.notifyDataSetChanged();
            if (list.isEmpty()) {
                state_layout.showEmptyView();
            } else {
                state_layout.showContentView();
            }
        }

        @Override
        public void fail(ApiException data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
            UIUtils.showToastSafe(data.getDisplayMessage());
        }
    }
}
