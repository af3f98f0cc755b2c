/*
 * One room entry: roomcode, lianghao, roomname, roomimg, typename, passstate and loginname, all
 * strings, read-only here and null until filled.
 */
package com.belbenia.common.bean;

public class RoomDataBean {
    private String roomcode;
    /**
     * lianghao is kept apart from roomcode, and nothing here links the two values.
     */
    private String lianghao;
    private String roomname;
    private String roomimg;
    private String typename;
    private String passstate;
    private String loginname;

    public String getRoomcode() {
        return roomcode;
    }

    public String getLianghao() {
        return lianghao;
    }

    public String getRoomname() {
        return roomname;
    }

    public String getRoomimg() {
        return roomimg;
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
}
