/*
 * Event carrying a userid and a maiid, both fixed at construction and read through getters;
 * nothing here validates them.
 */
package com.belbenia.common.bean;

public class RoomLowWheatEvent extends BaseEvent {
    private String userid;
    private String maiid;

    public RoomLowWheatEvent(String userid, String maiid) {
        this.userid = userid;
        this.maiid = maiid;
    }

    public String getUserid() {
        return userid;
    }

    public String getMaiid() {
        return maiid;
    }
}
