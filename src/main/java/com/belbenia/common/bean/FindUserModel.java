/*
 * Describes a user found in a lookup, with fields that are package-private or private and reached
 * through getters and setters. Some getters substitute defaults for null: gradeid gives "0", and
 * frame, lianghao, goldcoin and medal give "". The rest return null unchanged. isFriend gets its
 * default from a field initializer, not from its getter. Unlike several other beans in this
 * package, the class does not implement Serializable.
 */
package com.belbenia.common.bean;

public class FindUserModel {

    String sex;
    String lianghao;
    String nobleid;
    private String pic;
    String frame;
    String loginname;
    String followstatus;

    public String getGradeid() {
        // Null maps to "0" rather than "", so an unset gradeid still parses as the number 0.
        return gradeid == null ? "0" : gradeid;
    }

    public void setGradeid(String gradeid) {
        this.gradeid = gradeid;
    }

    String gradeid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    String id;

    public String getFrame() {
        // Null becomes "" here; getLianghao, getGoldcoin and getMedal do the same, while getPic
        // and getLoginname can return null.
        return frame == null ? "" : frame;
    }

    public void setFrame(String frame) {
        this.frame = frame;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNobleid() {
        return nobleid;
    }

    public void setNobleid(String nobleid) {
        this.nobleid = nobleid;
    }

    public String getLoginname() {
        return loginname;
    }

    public void setLoginname(String loginname) {
        this.loginname = loginname;
    }

    public String getFollowstatus() {
        return followstatus;
    }

    public void setFollowstatus(String followstatus) {
        this.followstatus = followstatus;
    }

    public String getLianghao() {
        return lianghao == null ? "" : lianghao;
    }

    public void setLianghao(String lianghao) {
        this.lianghao = lianghao;
    }
    String goldcoin;

    public String getGoldcoin() {
        return goldcoin == null ? "" : goldcoin;
    }

    public void setGoldcoin(String goldcoin) {
        this.goldcoin = goldcoin;
    }
    String messageStatus;
    String blackFriend;

    public String getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(String messageStatus) {
        this.messageStatus = messageStatus;
    }

    public String getBlackFriend() {
        return blackFriend;
    }

    public void setBlackFriend(String blackFriend) {
        this.blackFriend = blackFriend;
    }

    /**
     * charm and riches are private and have no null default, so their getters return null until
     * set.
     */
    private String charm;
    private String riches;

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
    String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
    String medal;

    public String getMedal() {
        return medal == null ? "" : medal;
    }

    public void setMedal(String medal) {
        this.medal = medal;
    }

    /**
     * 是否是粉丝
     */
    private String isFriend = "0";

    /**
     * Returns "0" for a fresh instance because of the field initializer, not a null check, so
     * after setIsFriend(null) this returns null.
     */
    public String getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(String isFriend) {
        this.isFriend = isFriend;
    }
}
