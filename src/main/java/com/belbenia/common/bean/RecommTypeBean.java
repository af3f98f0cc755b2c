/*
 * One room entry of a listing: userid, roomcode, roomname, roomimg, typename, passstate,
 * onlinenum, loginname and pic, all strings and null until filled.
 */
package com.belbenia.common.bean;

public class RecommTypeBean {
    private String userid;
    private String roomcode;
    private String roomname;
    private String roomimg;
    private String typename;
    private String passstate;
    /**
     * onlinenum is text, not a number, so sorting or comparing it as a count needs parsing.
     */
    private String onlinenum;
    private String loginname;
    private String pic;

    public String getUserid() {
        return userid;
    }

    public String getRoomcode() {
        return roomcode;
    }

    public String getRoomname() {
        return roomname;
    }

    /**
     * Only roomname and roomimg have setters, so callers can change those two after the object is
     * filled while the rest stay as received.
     */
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

    public String getPassstate() {
        return passstate;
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
