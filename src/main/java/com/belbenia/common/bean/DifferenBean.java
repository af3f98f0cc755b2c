/*
 * One room as listed by HomeBean: a long id, then roomcode, roomname, roomimg, roompass,
 * passstate, typename, onlinenum, loginname and pic as strings. CollectList keeps its id as a
 * String, so moving ids between the two needs a conversion, and onlinenum must be parsed before
 * comparing counts.
 */
package com.belbenia.common.bean;

public class DifferenBean {
    private long id;
    private String roomcode;
    private String roomname;
    private String roomimg;
    private String roompass;
    private String passstate;
    private String typename;
    private String onlinenum;
    private String loginname;
    private String pic;

    public long getId() {
        return id;
    }

    public String getRoomcode() {
        return roomcode;
    }

    public String getRoomname() {
        return roomname;
    }

    public String getRoomimg() {
        return roomimg;
    }

    public String getRoompass() {
        return roompass;
    }

    public String getPassstate() {
        return passstate;
    }

    public String getTypename() {
        return typename;
    }

    public String getOnlinenum() {
        return onlinenum;
    }

    public String getLoginname() {
        return loginname;
    }

    public String getPic() {
        return pic;
    }
}
