/*
 * Carries one account's profile and login data as mostly public fields. Each field has a getter
 * and setter that pass the value through with no null default and no shared state, so calls can
 * come in any order. The class implements Serializable and holds only String, long, int and
 * boolean fields, none of them transient, so a serialized copy includes accessToken and token too.
 * Field declarations are mixed in among the accessors, so a field can be declared far from its
 * getter.
 */
package com.belbenia.common.bean;

import java.io.Serializable;

public class CodeBean implements Serializable {

    /**
     * A primitive long, so an instance whose id was never set reports 0 rather than null, and that
     * cannot be told apart from a real id of 0.
     */
    public long id;
    /**
     * Package-private, unlike most fields here, so code outside com.belbenia.common.bean reaches
     * it only through getGoldcoin and setGoldcoin; medal below is declared the same way.
     */
    String goldcoin;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Stored apart from token, which is declared further down; setting either one leaves the other
     * unchanged, so both may be filled or only one.
     */
    public String accessToken;

    public String getGoldcoin() {
        return goldcoin;
    }

    public void setGoldcoin(String goldcoin) {
        this.goldcoin = goldcoin;
    }

    String medal;
    /**
     * mountsid and headid are declared here, but their getters and setters sit at the end of the
     * class.
     */
    public String mountsid;
    public String headid;

    public String getMedal() {
        return medal;
    }

    public void setMedal(String medal) {
        this.medal = medal;
    }

    public int getEdition() {
        return edition;
    }

    public void setEdition(int edition) {
        this.edition = edition;
    }

    public String getInvitationcode() {
        return invitationcode;
    }

    public void setInvitationcode(String invitationcode) {
        this.invitationcode = invitationcode;
    }

    public String code;
    public String getGradeid() {
        return gradeid;
    }

    public void setGradeid(String gradeid) {
        this.gradeid = gradeid;
    }

    public String getRetrieve_status() {
        return retrieve_status;
    }

    public void setRetrieve_status(String retrieve_status) {
        this.retrieve_status = retrieve_status;
    }

    public String gradeid;
    /**
     * Held as a String, so the codes in the note beside it are compared as text, for example
     * "3".equals(getRetrieve_status()); null means the value was never set, not any listed code.
     */
    public String retrieve_status;  // 密码验证   1:未提交subject验证信息 2:等待审核 3:审核通过  4:审核不通过
    /**
     * A primitive int, so an unset edition reads 0 through getEdition.
     */
    public int edition;
    public String invitationcode ;


    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessagealert() {
        return messagealert;
    }

    public void setMessagealert(String messagealert) {
        this.messagealert = messagealert;
    }

    public String getWeixinopenid() {
        return weixinopenid;
    }

    public void setWeixinopenid(String weixinopenid) {
        this.weixinopenid = weixinopenid;
    }

    /**
     * pic and img are two independent fields; each has its own getter and setter, and neither
     * falls back to the other when null.
     */
    public String pic;
    public String img;
    public String messagealert;
    public String teenagers;
    public String dayvisitor;
    public String qqopenid;
    public String outFans;
    public String weixinopenid;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTeenagers() {
        return teenagers;
    }

    public void setTeenagers(String teenagers) {
        this.teenagers = teenagers;
    }

    public String getDayvisitor() {
        return dayvisitor;
    }

    public void setDayvisitor(String dayvisitor) {
        this.dayvisitor = dayvisitor;
    }

    public String getQqopenid() {
        return qqopenid;
    }

    public void setQqopenid(String qqopenid) {
        this.qqopenid = qqopenid;
    }

    public String getOutFans() {
        return outFans;
    }

    public void setOutFans(String outFans) {
        this.outFans = outFans;
    }

    /**
     * A primitive boolean, false until setPassword_status(true); its getter uses the is prefix, so
     * bean tooling sees the property as password_status.
     */
    public boolean password_status;

    public boolean isPassword_status() {
        return password_status;
    }

    public void setPassword_status(boolean password_status) {
        this.password_status = password_status;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLoginname() {
        return loginname;
    }

    public void setLoginname(String loginname) {
        this.loginname = loginname;
    }

    public String getAlbumnum() {
        return albumnum;
    }

    public void setAlbumnum(String albumnum) {
        this.albumnum = albumnum;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNearfunction() {
        return nearfunction;
    }

    public void setNearfunction(String nearfunction) {
        this.nearfunction = nearfunction;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMysign() {
        return mysign;
    }

    public void setMysign(String mysign) {
        this.mysign = mysign;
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

    /**
     * Like every String here, these profile fields stay null until set and their getters return
     * null unchanged, so callers need their own null checks.
     */
    public String phone;
    public String token;
    public String loginname;
    public String sex;
    public String address;
    public String albumnum;
    public String album;
    public String nearfunction;
    public String follow;
    public String fans;
    public String qq;
    public String wx;
    public String mysign;
    public String friendmessage;
    public String nobleid;

    public String getRoomcode() {
        return roomcode;
    }

    public void setRoomcode(String roomcode) {
        this.roomcode = roomcode;
    }

    public String roomcode;

    public String getVisitor() {
        return visitor;
    }

    public void setVisitor(String visitor) {
        this.visitor = visitor;
    }

    public String visitor;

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
}
