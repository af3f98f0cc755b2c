/*
 * Read-only roomid, userid, name and head strings; no constructor or setter assigns them, so each
 * stays null until filled.
 */
package com.belbenia.common.bean;

public class RoomInvitedmodel {
    private String roomid;
    private String userid;
    private String name;
    private String head;

    public String getRoomid() {
        return roomid;
    }

    public String getUserid() {
        return userid;
    }

    public String getName() {
        return name;
    }

    public String getHead() {
        return head;
    }
}
