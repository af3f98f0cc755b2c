/*
 * Read-only record of an account: a numeric id, a status flag and an edition, plus strings such as
 * openid, nickname, headimgurl, sex, pic, token, medal and gradeid, and settings like
 * friendmessage, messagealert, teenagers and nearfunction. No field is assigned inside the class,
 * so values arrive from outside and the getters only read them.
 */
package com.belbenia.common.bean;

public class WxBean {
    /**
     * id is a primitive long and status a boolean, so missing values read as 0 and false rather
     * than null.
     */
    private long id;
    /**
     * accessToken is the only public field and has no getter, so code reads and writes it
     * directly, unlike every other member here.
     */
    public String accessToken;
    private boolean status;
    private String openid;
    private String nickname;
    private String headimgurl;
    private String sex;
    private String img;
    private String pic;
    /**
     * edition is an int and reads 0 when never assigned.
     */
    private int edition;
    private String invitationcode;
    private String birthday;
    private String address;
    private String roomcode;
    private String wx;
    private String qq;
    private String code;
    private String token;
    private String medal;
    private String gradeid;
    private String goldcoin;
    /**
     * These setting flags are Strings, so each test of them is a text comparison, not a boolean
     * check.
     */
    private String friendmessage;
    private String messagealert;
    private String teenagers;
    private String nearfunction;
    private String mountsid;
    private String headid;

    public long getId() {
        return id;
    }

    public boolean isStatus() {
        return status;
    }

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getSex() {
        return sex;
    }

    public String getImg() {
        return img;
    }

    public String getPic() {
        return pic;
    }

    public int getEdition() {
        return edition;
    }

    public String getInvitationcode() {
        return invitationcode;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAddress() {
        return address;
    }

    public String getRoomcode() {
        return roomcode;
    }

    public String getWx() {
        return wx;
    }

    public String getQq() {
        return qq;
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }

    public String getMedal() {
        return medal;
    }

    public String getGradeid() {
        return gradeid;
    }

    public String getGoldcoin() {
        return goldcoin;
    }

    public String getFriendmessage() {
        return friendmessage;
    }

    public String getMessagealert() {
        return messagealert;
    }

    public String getTeenagers() {
        return teenagers;
    }

    public String getNearfunction() {
        return nearfunction;
    }

    public String getMountsid() {
        return mountsid;
    }

    public String getHeadid() {
        return headid;
    }
}
