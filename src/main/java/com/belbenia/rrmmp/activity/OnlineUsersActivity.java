package com.belbenia.rrmmp.activity;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbenia.common.bean.AdminModel;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.UIUtils;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.GetRoomUserPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A list of the users now in the current room (RoomActivity's), under a back button:
 * AddBlackActivitiy, RoomUserActivity and RoomOnlineActivity, each with its own rows.
 */
public abstract class OnlineUsersActivity extends WDActivity {

    @BindView(R2.id.blacklist_recyc)
    RecyclerView blacklist_recyc;

    BaseQuickAdapter<AdminModel, BaseViewHolder> mAdapter;
    /** The adapter holds this same list; it is changed in place. */
    List<AdminModel> list = new ArrayList<>();

    /**
     * Asks for the room's users; they replace the list's rows.
     */
    void loadUsers() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("endtime", "0");
            jsonObject.put("roomid", "" + RoomActivity.mRoomModel.getRoomcode());
            showLoading();
            new GetRoomUserPresenter(new DataCall<List<AdminModel>>() {
                @Override
                public void success(List<AdminModel> data, Object... args) {
                    hideLoading();
                    list.clear();
                    list.addAll(data);
                    loaded();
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
     * Called when the room's users are in the list, before it is shown.
     */
    void loaded() {
    }

    @OnClick(R2.id.tilt_left_img)
    public void b() {
        finish();
    }

    @Override
    protected void destoryData() {

    }
}
