/*
 * Holds userid, optuserid, maiId, roomid and admin strings, all fixed by the constructor in that
 * order; the class has no accessors.
 */
package com.belbenia.common.bean;

public class XiamaiMsg {
    private String userid;
    private String optuserid;
    private String maiId;
    private String roomid;
    private String admin;

    public XiamaiMsg(String userid, String optuserid, String maiId, String roomid, String admin) {
        this.userid = userid;
        this.optuserid = optuserid;
        this.maiId = maiId;
        this.roomid = roomid;
        this.admin = admin;
    }
}
