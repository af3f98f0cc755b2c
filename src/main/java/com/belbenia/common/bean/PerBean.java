/*
 * Holds one user's profile as plain data, with no logic beyond storing values. Every field can be
 * read or written directly, and each also has a getter and setter that pass the value through
 * untouched. Only riches and charm have defaults ("0"); the other reference fields start null, and
 * id and followstatus start at 0. A filled object comes either from the 26-argument constructor or
 * from the no-argument constructor followed by setters.
 */
package com.belbenia.common.bean;

public class PerBean {
    /**
     * id is the only long field. Most counts here, such as fans, follow and goldcoin, are kept as
     * strings, so callers must parse them before doing arithmetic.
     */
    public long id;
    public String birthday;
    public String address;
    /**
     * followstatus is an int here, while PersonalBean stores the same name as a String.
     */
    public int followstatus;
    public String code;
    public String loginname;
    public String mysign;
    /**
     * lon and lat are stored as text with no parsing or range check.
     */
    public String lon;
    public String img;
    public String pic;
    public String lat;
    public String fans;
    public String sex;
    public String follow;
    public String messageStatus;
    public String mountsid;
    public String headid;
    public String friendstatus;
    public String blackFriend;
    public String goldcoin;
    public String medal;
    public String nobleid;
    public String lianghao;
    public String gradeid;
    /**
     * riches and charm are private, unlike the other fields, so they can only be reached through
     * their accessors. Field initializers run before any constructor body, so the no-argument
     * constructor leaves riches as "0". The full constructor overwrites it with whatever is
     * passed, even null.
     */
    private String riches = "0";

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

    /**
     * This field is declared below its accessors, but Java runs all field initializers in textual
     * order before the constructor body. So charm starts at "0" just like riches.
     */
    private String charm = "0";

    /**
     * Arguments are purely positional, and 22 of the 26 are adjacent Strings. Swapping two of them
     * still compiles but silently stores values in the wrong fields, so keep call sites in exactly
     * this order. riches and charm come last; passing null here replaces their "0" defaults with
     * null.
     */
    public PerBean(long id, String birthday, String address, int followstatus, String code, String loginname, String mysign, String lon, String img, String pic, String lat, String fans, String sex, String follow, String messageStatus, String mountsid, String headid, String friendstatus, String blackFriend, String goldcoin, String medal, String nobleid, String lianghao, String gradeid,String riches,String charm) {
        this.id = id;
        this.birthday = birthday;
        this.address = address;
        this.followstatus = followstatus;
        this.code = code;
        this.loginname = loginname;
        this.mysign = mysign;
        this.lon = lon;
        this.img = img;
        this.pic = pic;
        this.lat = lat;
        this.fans = fans;
        this.sex = sex;
        this.follow = follow;
        this.messageStatus = messageStatus;
        this.mountsid = mountsid;
        this.headid = headid;
        this.friendstatus = friendstatus;
        this.blackFriend = blackFriend;
        this.goldcoin = goldcoin;
        this.medal = medal;
        this.nobleid = nobleid;
        this.lianghao = lianghao;
        this.gradeid = gradeid;
        this.riches = riches;
        this.charm = charm;
    }

    /**
     * Leaves every public reference field null, id and followstatus at 0, and riches and charm at
     * "0".
     */
    public PerBean() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Returns null when unset. PersonalBean.getBirthday turns null into "" instead, so the two
     * beans behave differently for missing birthdays.
     */
    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getFollowstatus() {
        return followstatus;
    }

    public void setFollowstatus(int followstatus) {
        this.followstatus = followstatus;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLoginname() {
        return loginname;
    }

    public void setLoginname(String loginname) {
        this.loginname = loginname;
    }

    public String getMysign() {
        return mysign;
    }

    public void setMysign(String mysign) {
        this.mysign = mysign;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public String getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(String messageStatus) {
        this.messageStatus = messageStatus;
    }

    public String getMountsid() {
        return mountsid;
    }

    public void setMountsid(String mountsid) {
        this.mountsid = mountsid;
    }

    public String getHeadid() {
        return headid;
    }

    public void setHeadid(String headid) {
        this.headid = headid;
    }

    public String getFriendstatus() {
        return friendstatus;
    }

    public void setFriendstatus(String friendstatus) {
        this.friendstatus = friendstatus;
    }

    public String getBlackFriend() {
        return blackFriend;
    }

    public void setBlackFriend(String blackFriend) {
        this.blackFriend = blackFriend;
    }

    public String getGoldcoin() {
        return goldcoin;
    }

    public void setGoldcoin(String goldcoin) {
        this.goldcoin = goldcoin;
    }

    public String getMedal() {
        return medal;
    }

    public void setMedal(String medal) {
        this.medal = medal;
    }

    public String getNobleid() {
        return nobleid;
    }

    public void setNobleid(String nobleid) {
        this.nobleid = nobleid;
    }

    public String getLianghao() {
        return lianghao;
    }

    public void setLianghao(String lianghao) {
        this.lianghao = lianghao;
    }

    public String getGradeid() {
        return gradeid;
    }

    public void setGradeid(String gradeid) {
        this.gradeid = gradeid;
    }
}
