/*
 * Mutable room entry with a long id and the same room strings as RecommTypeBean, a getter and
 * setter for each. It is built whole through the nine-argument constructor, or built empty and
 * filled by setters. No method checks its values, so nulls pass straight through.
 */
package com.belbenia.common.bean;

public class RecommendBean {
    /**
     * id is a primitive long, so an entry without an id reads 0 rather than null.
     */
    private long id;
    private String roomcode;
    private String roomname;
    private String roomimg;
    private String typename;
    private String passstate;
    private String onlinenum;
    private String loginname;
    private String pic;

    /**
     * Arguments go in field order: id, roomcode, roomname, roomimg, typename, passstate,
     * onlinenum, loginname, pic. All but id are Strings, so swapping two of them still compiles
     * and silently stores them in the wrong fields.
     */
    public RecommendBean(long id, String roomcode, String roomname, String roomimg, String typename, String passstate, String onlinenum, String loginname, String pic) {
        this.id = id;
        this.roomcode = roomcode;
        this.roomname = roomname;
        this.roomimg = roomimg;
        this.typename = typename;
        this.passstate = passstate;
        this.onlinenum = onlinenum;
        this.loginname = loginname;
        this.pic = pic;
    }

    /**
     * Leaves id at 0 and every String null until the setters fill them.
     */
    public RecommendBean() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getRoomcode() {
        return roomcode;
    }

    public void setRoomcode(String roomcode) {
        this.roomcode = roomcode;
    }

    public String getRoomname() {
        return roomname;
    }

    public void setRoomname(String roomname) {
        this.roomname = roomname;
    }

    public String getRoomimg() {
        return roomimg;
    }

    public void setRoomimg(String roomimg) {
        this.roomimg = roomimg;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getPassstate() {
        return passstate;
    }

    public void setPassstate(String passstate) {
        this.passstate = passstate;
    }

    public String getOnlinenum() {
        return onlinenum;
    }

    public void setOnlinenum(String onlinenum) {
        this.onlinenum = onlinenum;
    }

    public String getLoginname() {
        return loginname;
    }

    public void setLoginname(String loginname) {
        this.loginname = loginname;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
