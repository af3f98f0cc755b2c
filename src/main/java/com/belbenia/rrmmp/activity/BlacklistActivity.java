/*
 * Shows the current room's blacklist as a vertical list and lets the user take people off it. Each
 * onResume requests the list for the logged-in user and the room held in RoomActivity.mRoomModel,
 * then replaces the contents of the shared list and refreshes the adapter. Tapping a child view in
 * a row sends a role request for that row's user, and a success removes the row locally. The
 * title's right button opens the add screen, and the list reloads when the user comes back because
 * the request runs on every resume.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belbenia.common.bean.AdminList;
import com.belbenia.common.bean.AdminModel;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.UIUtils;
import com.belbenia.rrmmp.adapter.RoomAdminAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.GetRoomBlackListPrenseter;
import com.belbenia.rrmmp.presenter.SetMemberRolePrenseter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/main/BlacklistActivity")
public class BlacklistActivity extends WDActivity {


    @BindView(R2.id.blacklist_recyc)
    RecyclerView blacklist_recyc;
     RoomAdminAdapter mAdapter;
     /**
      * The adapter is built from this same instance, and the code only changes it in place (clear,
      * addAll, remove), so any change here shows once notifyDataSetChanged is called.
      */
     List<AdminModel> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blacklist;
    }

    @Override
    protected void initView() {

        blacklist_recyc.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new RoomAdminAdapter(list);
        blacklist_recyc.setAdapter(mAdapter);
        initTitle("黑名单", "添加", 0);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("userid", LOGIN_USER.getId() + "");
                    // The row position indexes straight into list, so the tapped row's user id
                    // becomes the target; every value is sent as a string through the + ""
                    // concatenation.
                    jsonObject.put("target", list.get(position).getUser().getId() + "");
                    jsonObject.put("roomid", RoomActivity.mRoomModel.getRoomcode() + "");
                    // opt -1 together with optvalue false is the request this screen uses to take
                    // the target off the blacklist.
                    jsonObject.put("opt", -1 + "");
                    jsonObject.put("optvalue", false + "");
                    showLoading();
                    new SetMemberRolePrenseter(new DataCall<AdminList>() {

                        @Override
                        public void success(AdminList data, Object... args) {
                            hideLoading();
                            UIUtils.showToastSafe("移除黑名单成功");
                            // The row is removed locally only after the server confirms, at the
                            // position captured when it was tapped. On failure the list is left
                            // unchanged and the API's display message is shown.
                            list.remove(position);
                            mAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void fail(ApiException data, Object... args) {
                            hideLoading();
                            UIUtils.showToastSafe(data.getDisplayMessage());
                        }
                    }).reqeust(jsonObject);
                }catch (JSONException e) {

                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userid", LOGIN_USER.getId() + "");
            jsonObject.put("roomid", RoomActivity.mRoomModel.getRoomcode() + "");
            showLoading();
            new GetRoomBlackListPrenseter(new DataCall<List<AdminModel>>() {
                @Override
                public void success(List<AdminModel> data, Object... args) {
                    hideLoading();
                    // Clearing and refilling the instance, rather than assigning a new list, keeps
                    // the adapter and the click handler working on the same data.
                    list.clear();
                    list.addAll(data);
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    hideLoading();
                    UIUtils.showToastSafe(data.getDisplayMessage());
                }
            }).reqeust(jsonObject);
        }catch (JSONException e) {
        }
    }

    @Override
    protected void destoryData() {

    }

    @Override
    protected void onClickTitleRight(View v) {
        super.onClickTitleRight(v);
        // The isBlack flag set to true tells the shared add screen to act in blacklist mode;
        // onResume reloads the list when the user returns.
        ARouter.getInstance().build("/main/AddBlackActivitiy").withBoolean("isBlack",true).navigation();
    }

    @Override
    protected void onClickTitleLeft(View v) {
        super.onClickTitleLeft(v);
    }
}
