/*
 * Wraps one chat-room message so a multi-item list adapter can choose a row layout from
 * getItemType. Four view types exist: notification, tip, image-style chat and plain chat.
 */
package com.belbenia.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

public class RoomChatModel implements MultiItemEntity {
    public static final int NOTI_MSG = 1;
    public static final int CHAT_MSG = 2;
    public static final int TIP_MSG = 3;
    public static final int CHAT_IMG_MSG = 4;
    ChatRoomMessage message;

    public RoomChatModel(ChatRoomMessage message) {
        this.message = message;
    }

    public ChatRoomMessage getMessage() {
        return message;
    }

    public void setMessage(ChatRoomMessage message) {
        this.message = message;
    }

    @Override
    public int getItemType() {
        // The message must be non-null or this throws. Example: a text message whose remote
        // extension holds a "messagestatus" key yields 4; the same message with no extension
        // yields 2; a notification always yields 1.
        switch (message.getMsgType()) {
            case notification:
                return NOTI_MSG;
            case tip:
                return TIP_MSG;
            default:
                // messages carrying a "messagestatus" extension are shown as image messages
                if (getMessage().getRemoteExtension() != null && getMessage().getRemoteExtension().get("messagestatus") != null) {
                    return CHAT_IMG_MSG;
                }
                return CHAT_MSG;
        }
    }
}
