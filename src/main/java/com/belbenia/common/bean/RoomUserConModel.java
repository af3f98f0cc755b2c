/*
 * One user row: id, loginname, pic, gradeid, goldcoin and num as strings, and sex as an int. sex
 * reads 0 when unset, so an unset value cannot be told apart from 0.
 */
package com.belbenia.common.bean;

public class RoomUserConModel {
    private String id;
    private String loginname;
    private String pic;
    private int sex;
    private String gradeid;
    /**
     * goldcoin and num are text, so they need parsing before any sum or comparison.
     */
    private String goldcoin;
    private String num;

    public String getId() {
        return id;
    }

    public String getLoginname() {
        return loginname;
    }

    public String getPic() {
        return pic;
    }

    public int getSex() {
        return sex;
    }

    public String getGradeid() {
        return gradeid;
    }

    public String getGoldcoin() {
        return goldcoin;
    }

    public String getNum() {
        return num;
    }
}
