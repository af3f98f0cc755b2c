/*
 * One ContributionList entry combining user fields (id, loginname, pic, sex, gradeid), amounts
 * goldcoin and num, and room fields roomcode, roomname and roomimg. Every field is a String, so
 * goldcoin or num must be parsed before arithmetic, and Integer.parseInt throws on null or
 * non-digit text.
 */
package com.belbenia.common.bean;

public class ContributionBean {
    private String id;
    private String loginname;
    private String pic;
    private String sex;
    private String gradeid;
    private String goldcoin;
    private String num;
    private String roomcode;
    private String roomname;
    private String roomimg;

    public String getId() {
        return id;
    }

    public String getLoginname() {
        return loginname;
    }

    public String getPic() {
        return pic;
    }

    public String getSex() {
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

    public String getRoomcode() {
        return roomcode;
    }

    public String getRoomname() {
        return roomname;
    }

    public String getRoomimg() {
        return roomimg;
    }
}
