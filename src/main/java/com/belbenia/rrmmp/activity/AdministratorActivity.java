/*
 * Shows and edits the administrator list of the room held in RoomActivity.mRoomModel. Each time
 * the screen resumes it fetches the admins and replaces the contents of the shared list, so
 * returning from the add screen picks up new admins. Tapping a child view in a row sends a role
 * change that removes that user as admin; on success only that row is dropped locally. The title
 * shows the current count over a fixed cap of 10, for example "(3/10)" after loading three admins
 * and "(2/10)" after removing one.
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
import com.belbenia.rrmmp.presenter.GetAdminPrenseter;
import com.belbenia.rrmmp.presenter.SetMemberRolePrenseter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/main/AdministratorActivity")
public class AdministratorActivity extends WDActivity {

    @BindView(R2.id.blacklist_recyc)
    RecyclerView blacklist_recyc;
    /**
     * The adapter is built on `list` itself, so the code changes `list` in place and then calls
     * notifyDataSetChanged rather than giving the adapter a new list.
     */
    RoomAdminAdapter mAdapter;
    List<AdminModel> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_administrator;
    }

    @Override
    protected void initView() {
        blacklist_recyc.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        mAdapter = new RoomAdminAdapter(list);
        blacklist_recyc.setAdapter(mAdapter);
        // Shows a count of 0 until onResume's request returns the real count.
        initTitle("管理员添加(0/10)","添加",0);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("userid",""+LOGIN_USER.getId());
                    // `position` is the row that was tapped; the same index is later used to
                    // remove the row once the server confirms.
                    jsonObject.put("target",""+list.get(position).getUser().getId());
                    jsonObject.put("roomid",""+RoomActivity.mRoomModel.getRoomcode());
                    // Option "1" with value "false" is the request this screen sends to take the
                    // admin role away from `target`.
                    jsonObject.put("opt","1");
                    jsonObject.put("optvalue","false");
                    showLoading();
                    new SetMemberRolePrenseter(new DataCall<AdminList>() {
                        @Override
                        public void success(AdminList data, Object... args) {
                            hideLoading();
                            UIUtils.showToastSafe("移除管理员成功");
                            // Removes only the tapped row instead of reloading, then rebuilds the
                            // title from the new list size.
                            list.remove(position);
                            mAdapter.notifyDataSetChanged();
                            initTitle("管理员添加("+list.size()+"/10)","添加",0);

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
        });
    }



    /**
     * Runs on first show and again on every return to this screen, so admins added through the
     * right title button appear without an explicit refresh.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userid",""+LOGIN_USER.getId());
            jsonObject.put("roomid",""+RoomActivity.mRoomModel.getRoomcode());
            showLoading();
            new GetAdminPrenseter(new DataCall<List<AdminModel>>() {
                @Override
                public void success(List<AdminModel> data, Object... args) {
                    hideLoading();
                    // The count comes from the response size before the list is replaced; both
                    // agree because the whole list is swapped for `data`.
                    initTitle("管理员添加("+data.size()+"/10)","添加",0);
                    // Clearing before addAll makes each load a full replacement, so repeated
                    // resumes never duplicate rows.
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
        } catch (JSONException e) {
        }
    }

    @Override
    protected void destoryData() {

    }

    @Override
    protected void onClickTitleRight(View view) {
        super.onClickTitleRight(view);
        // Opens the room user picker with isBlack=false, the admin mode of that screen rather than
        // the blacklist mode.
        ARouter.getInstance().build("/main/RoomUserActivity").withBoolean("isBlack",false).navigation();
    }

    @Override
    protected void onClickTitleLeft(View view) {
        super.onClickTitleLeft(view);

    }
}
