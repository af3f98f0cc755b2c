// Stand-in for the NetEase NIM UIKit (not served): a chat room screen (message list, input, send) over the in-memory NIM chat rooms.
package com.netease.nim.uikit.business.chatroom.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.business.chatroom.module.ChatRoomMsgListPanel;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatRoomMessageFragment extends Fragment {

    protected String roomId;
    protected String money;
    protected String userId;

    /** The room's messages shown on this screen. */
    protected ChatRoomMsgListPanel messageListPanel = new ChatRoomMsgListPanel();

    private EditText input;

    private final Observer<List<ChatRoomMessage>> incomingObserver = new Observer<List<ChatRoomMessage>>() {
        @Override
        public void onEvent(List<ChatRoomMessage> messages) {
            List<ChatRoomMessage> mine = new ArrayList<>();
            for (ChatRoomMessage message : messages) {
                if (message.getSessionType() == SessionTypeEnum.ChatRoom && roomId != null
                        && roomId.equals(message.getSessionId())) {
                    mine.add(message);
                }
            }
            if (!mine.isEmpty()) {
                messageListPanel.onIncomingMessage(mine);
            }
        }
    };

    /**
     * The screen has only a message list and a plain text field with a send button. The NIM UIKit
     * fragment instead has an input panel that also offers emoji, audio and more actions.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);

        RecyclerView list = new RecyclerView(inflater.getContext());
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        messageListPanel.attach(list);

        LinearLayout bar = new LinearLayout(inflater.getContext());
        bar.setOrientation(LinearLayout.HORIZONTAL);
        input = new EditText(inflater.getContext());
        input.setHint("说点什么...");
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(inflater.getContext());
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        bar.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    /**
     * Enters the room with getNickname() and getHead(), shows the messages it receives from now
     * on and, once entered, loads its history through getHostroy().
     */
    public void init(String roomId, String money, String userId) {
        this.roomId = roomId;
        this.money = money;
        this.userId = userId;
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingObserver, true);
        EnterChatRoomData data = new EnterChatRoomData(roomId);
        data.setNick(getNickname());
        data.setAvatar(getHead());
        NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 1)
                .setCallback(new RequestCallback<EnterChatRoomResultData>() {
                    @Override
                    public void onSuccess(EnterChatRoomResultData param) {
                        getHostroy();
                    }

                    @Override
                    public void onFailed(int code) {
                        toast("进入聊天室失败：code:" + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        toast("进入聊天室失败");
                    }
                });
    }

    /**
     * Shows the room's last 100 messages, oldest first.
     */
    public void getHostroy() {
        if (roomId == null) {
            return;
        }
        NIMClient.getService(ChatRoomService.class).pullMessageHistory(roomId, System.currentTimeMillis(), 100)
                .setCallback(new RequestCallback<List<ChatRoomMessage>>() {
                    @Override
                    public void onSuccess(List<ChatRoomMessage> param) {
                        List<ChatRoomMessage> oldestFirst = new ArrayList<>(param);
                        Collections.reverse(oldestFirst);
                        messageListPanel.onIncomingMessage(oldestFirst);
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
    }

    /** The avatar this screen enters the room with. */
    public String getHead() {
        return "";
    }

    /** The nick this screen enters the room with. */
    public String getNickname() {
        return "";
    }

    /**
     * Sends the input as a text message of the room. It carries "messagestatus" "999" and the
     * sender's "userId" in its remote extension, the marks the app's chat screens read (history
     * filter, sender profile). It shows once the room has taken it.
     */
    private void sendText() {
        final String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (roomId == null) {
            toast("未进入聊天室");
            return;
        }
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(roomId, text);
        Map<String, Object> ext = new HashMap<>();
        ext.put("messagestatus", "999");
        ext.put("userId", "" + userId);
        message.setRemoteExtension(ext);
        NIMClient.getService(ChatRoomService.class).sendMessage(message, false)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        messageListPanel.onIncomingMessage(Collections.singletonList(message));
                        if (input != null) {
                            input.setText("");
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        toast("消息发送失败：code:" + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        toast("消息发送失败！");
                    }
                });
    }

    private void toast(String text) {
        if (getContext() != null) {
            ToastHelper.showToast(getContext(), text);
        }
    }

    @Override
    public void onDestroyView() {
        messageListPanel.detach();
        input = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingObserver, false);
        super.onDestroy();
    }
}
