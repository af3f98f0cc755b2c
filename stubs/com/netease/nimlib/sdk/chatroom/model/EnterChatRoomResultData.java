// Stand-in for the NetEase NIM SDK (not served): the answer to entering an in-memory chat room.
package com.netease.nimlib.sdk.chatroom.model;

public class EnterChatRoomResultData {

    private final String roomId;
    private final ChatRoomMember member;

    public EnterChatRoomResultData(String roomId, ChatRoomMember member) {
        this.roomId = roomId;
        this.member = member;
    }

    @Override
    public String toString() {
        return "EnterChatRoomResultData{roomId=" + roomId + ", nick=" + member.getNick() + "}";
    }
}
