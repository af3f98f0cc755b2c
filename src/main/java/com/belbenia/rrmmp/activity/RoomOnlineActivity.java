package com.belbenia.rrmmp.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.bean.RoomModel;
import com.belbenia.rrmmp.adapter.RoomOnlineAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.bumptech.glide.Glide;

/**
 * The users now in the current room, under the room's header. When a seat is being filled
 * (RoomMainFragment's "upSequence"), each row has a button; its tap stores the user as
 * "userid_online" and closes this screen, and RoomMainFragment seats that user when it resumes.
 */
@Route(path = "/main/RoomOnlineActivity")
public class RoomOnlineActivity extends OnlineUsersActivity {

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
        RoomOnlineAdapter adapter = new RoomOnlineAdapter(list);
        mAdapter = adapter;
        blacklist_recyc.setAdapter(mAdapter);
        adapter.setOnClick(new RoomOnlineAdapter.OnClick() {
            @Override
            public void OnClick() {
                finish();
            }
        });

        loadUsers();
    }

    @Override
    void loaded() {
        online_room.setText("在线人数:" + list.size());
    }
}
