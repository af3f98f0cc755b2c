package com.belbenia.rrmmp.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.bean.AdminList;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.UIUtils;
import com.belbenia.rrmmp.adapter.RoomUserAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.presenter.SetMemberRolePrenseter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds users of the current room to its blacklist (isBlack true, as BlacklistActivity opens it) or
 * to its admins (isBlack false). The room's users are listed; a row's button gives that user the
 * role, and the user leaves the list. RoomUserActivity is the same screen opened for admins.
 */
@Route(path = "/main/AddBlackActivitiy")
public class AddBlackActivitiy extends OnlineUsersActivity {

    @Autowired
    boolean isBlack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_black;
    }

    @Override
    protected void initView() {
        isBlack = getIntent().getBooleanExtra("isBlack", blackByDefault());
        blacklist_recyc.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new RoomUserAdapter(list);
        blacklist_recyc.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                setRole(position);
            }
        });

        loadUsers();
    }

    /**
     * opt -1 is the blacklist and 1 the admins (as BlacklistActivity and AdministratorActivity
     * send them); optvalue true adds the user.
     */
    private void setRole(final int position) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userid", "" + LOGIN_USER.getId());
            jsonObject.put("target", "" + list.get(position).getUser().getId());
            jsonObject.put("roomid", "" + RoomActivity.mRoomModel.getRoomcode());
            jsonObject.put("opt", isBlack ? "-1" : "1");
            jsonObject.put("optvalue", "true");
            showLoading();
            new SetMemberRolePrenseter(new DataCall<AdminList>() {
                @Override
                public void success(AdminList data, Object... args) {
                    hideLoading();
                    UIUtils.showToastSafe(isBlack ? "加入黑名单成功" : "添加管理员成功");
                    list.remove(position);
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    hideLoading();
                    UIUtils.showToastSafe(data.getDisplayMessage());
                }
            }).reqeust(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * Whether the screen adds to the blacklist when it is opened without "isBlack".
     */
    boolean blackByDefault() {
        return true;
    }
}
