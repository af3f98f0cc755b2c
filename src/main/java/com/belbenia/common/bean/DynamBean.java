/*
 * Describes one entry with its user's userid, loginname, pic and sex, string fields message,
 * image, city, juli, createtime and com, and int counters give and givestatus. It implements
 * Serializable, so an instance can pass through Java serialization as a whole.
 */
package com.belbenia.common.bean;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the stream version is computed from the class's members, so
 * adding or removing one makes instances serialized earlier unreadable.
 */
public class DynamBean implements Serializable {
    private String id;
    private String userid;
    private String loginname;
    private String pic;
    private String sex;
    private String message;
    private String image;
    private String city;
    private String juli;
    private String createtime;
    private String com;
    private int give;
    private int givestatus;

    public String getId() {
        return id;
    }

    public String getUserid() {
        return userid;
    }

    /**
     * userid, give and givestatus are the three settable fields; the rest are fixed once the
     * object exists.
     */
    public void setUserid(String userid) {
        this.userid = userid;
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

    public String getMessage() {
        return message;
    }

    public String getImage() {
        return image;
    }

    public String getCity() {
        return city;
    }

    public String getJuli() {
        return juli;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getCom() {
        return com;
    }

    public int getGive() {
        return give;
    }

    public void setGive(int give) {
        this.give = give;
    }

    public int getGivestatus() {
        return givestatus;
    }

    public void setGivestatus(int givestatus) {
        this.givestatus = givestatus;
    }
}
