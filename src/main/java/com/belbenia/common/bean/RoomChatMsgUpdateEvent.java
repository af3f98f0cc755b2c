/*
 * Event holding one ChatRoomMessage, set by the constructor; no getter exposes it.
 */
package com.belbenia.common.bean;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

public class RoomChatMsgUpdateEvent extends BaseEvent {
    private ChatRoomMessage message;

    public RoomChatMsgUpdateEvent(ChatRoomMessage message) {
        this.message = message;
    }
}
