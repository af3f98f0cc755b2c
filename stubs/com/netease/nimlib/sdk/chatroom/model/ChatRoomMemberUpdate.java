// Stand-in for the NetEase NIM SDK (not served): a change to this client's nick and avatar in an in-memory chat room.
package com.netease.nimlib.sdk.chatroom.model;

public class ChatRoomMemberUpdate {

    private String nick;
    private String avatar;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
