/*
 * Pairs a user id with a room id, both fixed by the constructor, with no accessors.
 */
package com.belbenia.common.bean;

public class OverRoomMsg {
    private String userid;
    private String roomid;

    public OverRoomMsg(String userid, String roomid) {
        this.userid = userid;
        this.roomid = roomid;
    }
}
