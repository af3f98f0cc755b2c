/*
 * Holds a user's profile details as a Serializable data object, with most fields public and also
 * exposed through plain getters and setters. Only getLianghao and getBirthday replace a null field
 * with ""; every other getter can return null. Compared with PerBean, id and followstatus are
 * Strings here, and riches and charm have no "0" default. Fields such as qq, wx, visitor, album
 * and onemin appear only in this class, so converting between the two beans needs explicit
 * copying.
 */
package com.belbenia.common.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the Java runtime computes one from the class's shape.
 * Adding, removing or retyping a field changes it, and previously serialized objects will no
 * longer deserialize.
 */
public class PersonalBean implements Serializable {
    /**
     * Unlike PerBean, charm and riches start null rather than "0".
     */
    private String charm;
    private String riches;
    public String id;
    public String visitor;
    public String dayvisitor;
    public String friendmessage;
    public String loginname;
    public String address;
    public String followstatus;
    public String qq;
    public String wx;
    public String ralname;
    public String code;
    public String pic;
    public String mysign;
    public String sex;
    public String lon;
    public String lat;
    public String fans;
    public String follow;
    public String goldcoin;
    public String headid;
    public String blackFriend;
    public String lianghao;
    public String messagealert;
    public String nearfunction;
    public String gradeid;
    public String img;
    public String birthday;
    public String nobleid;
     /**
      * medal has no access modifier, so it is visible only inside this package. Code elsewhere
      * must use getMedal and setMedal.
      */
     String medal;
     private String onemin;
    public String outFans;
    /**
     * album is the only int field and defaults to 0; every other value is a String.
     */
    public int album;

    public String getRiches() {
        return riches;
    }

    public void setRiches(String riches) {
        this.riches = riches;
    }

    public String getCharm() {
        return charm;
    }

    public void setCharm(String charm) {
        this.charm = charm;
    }

    public String getOnemin() {
        return onemin;
    }

    public void setOnemin(String onemin) {
        this.onemin = onemin;
    }

    public String getMedal() {
        return medal;
    }

    public void setMedal(String medal) {
        this.medal = medal;
    }

    /**
     * Substitutes "" for null so callers can display or concatenate the value without a null
     * check. The field itself stays null, and code that reads the public field directly skips this
     * substitution.
     */
    public String getLianghao() {
        if (lianghao==null){
            return "";
        }
        return lianghao;
    }

    public void setLianghao(String lianghao) {
        this.lianghao = lianghao;
    }

    public String getBlackFriend() {
        return blackFriend;
    }

    public void setBlackFriend(String blackFriend) {
        this.blackFriend = blackFriend;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMysign() {
        return mysign;
    }

    public void setMysign(String mysign) {
        this.mysign = mysign;
    }

    public String getFollowstatus() {
        return followstatus;
    }

    public void setFollowstatus(String followstatus) {
        this.followstatus = followstatus;
    }

    public String getLoginname() {
        return loginname;
    }

    public void setLoginname(String loginname) {
        this.loginname = loginname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    /**
     * Unlike PerBean's long id, this id is a String, so no numeric conversion happens here.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVisitor() {
        return visitor;
    }

    public void setVisitor(String visitor) {
        this.visitor = visitor;
    }

    public String getDayvisitor() {
        return dayvisitor;
    }

    public void setDayvisitor(String dayvisitor) {
        this.dayvisitor = dayvisitor;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    public int getAlbum() {
        return album;
    }

    public void setAlbum(int album) {
        this.album = album;
    }

    public String getFriendmessage() {
        return friendmessage;
    }

    public void setFriendmessage(String friendmessage) {
        this.friendmessage = friendmessage;
    }

    public String getNobleid() {
        return nobleid;
    }

    public void setNobleid(String nobleid) {
        this.nobleid = nobleid;
    }

    public String getMessagealert() {
        return messagealert;
    }

    public void setMessagealert(String messagealert) {
        this.messagealert = messagealert;
    }

    public String getNearfunction() {
        return nearfunction;
    }

    public void setNearfunction(String nearfunction) {
        this.nearfunction = nearfunction;
    }

    public String getOutFans() {
        return outFans;
    }

    public void setOutFans(String outFans) {
        this.outFans = outFans;
    }

    public String getGradeid() {
        return gradeid;
    }

    public void setGradeid(String gradeid) {
        this.gradeid = gradeid;
    }

    public String getRalname() {
        return ralname;
    }

    public void setRalname(String ralname) {
        this.ralname = ralname;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Same null-to-"" substitution as getLianghao, and it is likewise bypassed by reading the
     * public field.
     */
    public String getBirthday() {
        if (birthday==null){
            return "";
        }
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * mountsid is declared here among the methods but is an ordinary public field like the others.
     */
    public String mountsid;

    public String getHeadid() {
        return headid;
    }

    public void setHeadid(String headid) {
        this.headid = headid;
    }

    public String getMountsid() {
        return mountsid;
    }

    public void setMountsid(String mountsid) {
        this.mountsid = mountsid;
    }

    public String getGoldcoin() {
        return goldcoin;
    }

    public void setGoldcoin(String goldcoin) {
        this.goldcoin = goldcoin;
    }
}
