// Stand-in for the NetEase NIM SDK (not served): a member of an in-memory chat room.
package com.netease.nimlib.sdk.chatroom.model;

public class ChatRoomMember {

    /**
     * The only member type the in-memory rooms give: they keep no creators or managers.
     */
    public static final int TYPE_NORMAL = 0;

    private final String roomId;
    private final String account;
    private String nick;
    private String avatar;

    public ChatRoomMember(String roomId, String account) {
        this.roomId = roomId;
        this.account = account;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getAccount() {
        return account;
    }

    public int getMemberType() {
        return TYPE_NORMAL;
    }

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
