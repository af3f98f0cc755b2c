package com.belbenia.rrmmp.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.bean.AdminModel;
import com.belbenia.common.bean.RoomModel;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.UIUtils;
import com.belbenia.rrmmp.adapter.RoomOnlineAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.GetRoomUserPresenter;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The users now in the current room, under the room's header. When a seat is being filled
 * (RoomMainFragment's "upSequence"), each row has a button; its tap stores the user as
 * "userid_online" and closes this screen, and RoomMainFragment seats that user when it resumes.
 */
@Route(path = "/main/RoomOnlineActivity")
public class RoomOnlineActivity extends WDActivity {

    @BindView(R2.id.blacklist_recyc)
    RecyclerView blacklist_recyc;
    @BindView(R2.id.simple_room)
    ImageView simple_room;
    @BindView(R2.id.room_type)
    TextView room_type;
    @BindView(R2.id.room_name)
    TextView room_name;
    @BindView(R2.id.online_room)
    TextView online_room;
    @BindView(R2.id.roomId)
    TextView mRoomId;

    RoomOnlineAdapter mAdapter;
    /** The adapter holds this same list; it is refilled in place. */
    List<AdminModel> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_online;
    }

    @Override
    protected void initView() {
        RoomModel room = RoomActivity.mRoomModel;
        Glide.with(this).load(room.getBg()).into(simple_room);
        mRoomId.setText("ID:" + room.getLianghao());
        room_type.setText(room.getRoomtype());
        room_name.setText(room.getRoomname());
        online_room.setText("在线人数:" + room.getOnlineusercount());

        blacklist_recyc.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new RoomOnlineAdapter(list);
        blacklist_recyc.setAdapter(mAdapter);
        mAdapter.setOnClick(new RoomOnlineAdapter.OnClick() {
            @Override
            public void OnClick() {
                finish();
            }
        });

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("endtime", "0");
            jsonObject.put("roomid", "" + room.getRoomcode());
            showLoading();
            new GetRoomUserPresenter(new DataCall<List<AdminModel>>() {
                @Override
                public void success(List<AdminModel> data, Object... args) {
                    hideLoading();
                    list.clear();
                    list.addAll(data);
                    online_room.setText("在线人数:" + list.size());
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

    @OnClick(R2.id.tilt_left_img)
    public void b() {
        finish();
    }

    @Override
    protected void destoryData() {

    }
}
