/*
 * Shows the room's chat messages in a vertical list and keeps it scrolled to the newest one. The
 * adapter is built on the static RoomActivity.mMsgList. EventBus events for message updates,
 * incoming messages, admin changes and scroll requests notify the adapter and scroll to the last
 * item. The fragment is registered with EventBus from onCreate until onDestroy. The send bar is
 * hidden here, and showInput is an empty hook that subclasses override to open input.
 */
package com.belbenia.rrmmp.fragment.room;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbenia.common.bean.RoomAdminEvent;
import com.belbenia.common.bean.RoomChatMsgInEvent;
import com.belbenia.common.bean.RoomChatMsgUpdateEvent;
import com.belbenia.common.bean.RoomChatToBottomEvent;
import com.belbenia.common.core.WDFragment;
import com.belbenia.rrmmp.activity.RoomActivity;
import com.belbenia.rrmmp.adapter.CommentAdapter;
import com.belbenia.rrmmp.main.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomChatBaseFragment extends WDFragment {


    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.send_linyout)
    LinearLayout mSendLayout;
    @BindView(R.id.offset)
    LinearLayout mOffsetLayout;

    CommentAdapter adapter;

    RoomActivity roomActivity;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Host activity, used as the context for the list's layout manager.
        roomActivity = (RoomActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy limits event delivery to the
        // period between those two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Tapping the input field goes through showInput, so a subclass decides what happens.
     */
    @OnClick(R.id.edt_input_text)
    public void msgClick() {
        showInput();
    }

    public void showInput() {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addMsgToList(RoomChatMsgUpdateEvent e) {
        adapter.notifyDataSetChanged();
        // Scrolls only when there is at least one message; with an empty list, size() - 1 would be
        // -1.
        if (!adapter.getData().isEmpty()) {
            recycleView.smoothScrollToPosition(adapter.getData().size() - 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void msgIn(RoomChatMsgInEvent e) {
        adapter.notifyDataSetChanged();
        if (!adapter.getData().isEmpty()) {
            recycleView.smoothScrollToPosition(adapter.getData().size() - 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomAdminEvent(RoomAdminEvent e) {
        adapter.notifyDataSetChanged();
        if (!adapter.getData().isEmpty()) {
            recycleView.smoothScrollToPosition(adapter.getData().size() - 1);
        }
    }


    @Override
    public String getPageName() {
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_chat_base;
    }

    @Override
    protected void initView() {
        recycleView.setLayoutManager(new LinearLayoutManager(roomActivity, LinearLayoutManager.VERTICAL, false));
        // The adapter takes the static message list from RoomActivity together with the logged-in
        // user.
        adapter = new CommentAdapter(RoomActivity.mMsgList, LOGIN_USER);
        recycleView.setAdapter(adapter);
        mSendLayout.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toBottom(RoomChatToBottomEvent e) {

        // Posting defers the scroll to the view's message queue, so it runs after work already
        // queued there, such as layout for a newly added message.
        recycleView.post(new Runnable() {
            @Override
            public void run() {
                if (!adapter.getData().isEmpty()) {
                    recycleView.smoothScrollToPosition(adapter.getData().size() - 1);
                }
            }
        });


    }
}
