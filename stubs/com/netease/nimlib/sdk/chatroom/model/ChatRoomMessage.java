// Stand-in for the NetEase NIM SDK (not served): a chat room message as the in-memory chat rooms keep it.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class ChatRoomMessage extends IMMessage {

    private ChatRoomMessageExtension extension;

    public ChatRoomMessage(String roomId, MsgTypeEnum msgType, String content, MsgAttachment attachment) {
        super(roomId, SessionTypeEnum.ChatRoom, msgType, content, attachment);
    }

    /**
     * A message of the room received from another member or from the server.
     */
    public ChatRoomMessage(String roomId, String content, ChatRoomMessageExtension sender) {
        super(roomId, SessionTypeEnum.ChatRoom, MsgTypeEnum.text, content, null, MsgDirectionEnum.In);
        this.extension = sender;
    }

    /**
     * The sender's nick and avatar in the room; null until the message is sent.
     */
    public ChatRoomMessageExtension getChatRoomMessageExtension() {
        return extension;
    }

    public void setChatRoomMessageExtension(ChatRoomMessageExtension extension) {
        this.extension = extension;
    }
}
