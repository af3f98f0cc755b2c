/*
 * Carries a chat click from a room chat to its listener: a long-press flag plus either a nickname
 * or a chat message model. Whichever constructor is used leaves the other of the two null.
 */
package com.belbenia.common.bean;

public class RoomChatClickEvent {
    private boolean isLong;
    private String nick;
    private RoomChatModel mRoomChatModel;

    public RoomChatClickEvent(boolean aLong,String nick) {
        isLong = aLong;
        this.nick = nick;
    }

    /**
     * Use this constructor when the listener needs the whole message; getNick then returns null.
     */
    public RoomChatClickEvent(boolean aLong, RoomChatModel roomChatModel) {
        isLong = aLong;
        mRoomChatModel = roomChatModel;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public boolean isLong() {
        return isLong;
    }

    public void setLong(boolean aLong) {
        isLong = aLong;
    }

    public RoomChatModel getRoomChatModel() {
        return mRoomChatModel;
    }

    public void setRoomChatModel(RoomChatModel roomChatModel) {
        mRoomChatModel = roomChatModel;
    }
}
