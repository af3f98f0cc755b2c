/*
 * Describes one room by id, roomcode, roomname, roomimg, typename and passstate, plus a loginname
 * and pic; every field is a String.
 */
package com.belbenia.common.bean;

public class CollectList {
    private String id;
    private String roomcode;
    private String roomname;
    private String roomimg;
    private String typename;
    private String passstate;
    private String loginname;
    private String pic;

    public String getId() {
        return id;
    }

    public String getRoomcode() {
        return roomcode;
    }

    public String getRoomname() {
        return roomname;
    }

    /**
     * Only roomname and roomimg have setters, so these two can be overwritten on an existing entry
     * while the rest stay read-only here.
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

    public String getLoginname() {
        return loginname;
    }

    public String getPic() {
        return pic;
    }
}
