// Stand-in for the NetEase NIM SDK (not served): makes chat room messages for the in-memory chat rooms.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

public final class ChatRoomMessageBuilder {

    private ChatRoomMessageBuilder() {
    }

    /**
     * A tip of the room, without text: the caller sets it with setContent.
     */
    public static ChatRoomMessage createTipMessage(String roomId) {
        return new ChatRoomMessage(roomId, MsgTypeEnum.tip, null, null);
    }

    public static ChatRoomMessage createChatRoomTextMessage(String roomId, String text) {
        return new ChatRoomMessage(roomId, MsgTypeEnum.text, text, null);
    }
}
