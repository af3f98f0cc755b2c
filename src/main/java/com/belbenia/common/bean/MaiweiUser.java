/*
 * Holds one user's display data as package-private fields behind getters and setters. Most getters
 * turn null into an empty string, and isAdmin builds on getAdmin to test for one exact role value.
 */
package com.belbenia.common.bean;

public class MaiweiUser {
    /**
     * 性别
     */
    String sex = "0"; //0:未设置 1:男 2:女
    String name;
    String admin;
    String pic;
    String accid;
    String userid;

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPictureframe() {
        return pictureframe;
    }

    public void setPictureframe(String pictureframe) {
        this.pictureframe = pictureframe;
    }

    String pictureframe;//头像框

    public String getAdmin() {
        return admin == null ? "" : admin;
    }

    public boolean isAdmin() {
        // Calls getAdmin rather than reading the field, so a null admin becomes "" and the
        // comparison returns false instead of throwing; the match is exact and case-sensitive, so
        // "creator" gives false.
        return getAdmin().equals("CREATOR");
    }

    public void setAdmin(String admin) {
        this.admin = admin;
    }

    public String getGoldcoin() {
        return goldcoin == null ? "" : goldcoin;
    }

    public void setGoldcoin(String goldcoin) {
        this.goldcoin = goldcoin;
    }

    String goldcoin;

    public String getAccid() {
        // Unlike getName, getPic and getUserid, this returns null unchanged when accid is unset.
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic == null ? "" : pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUserid() {
        return userid == null ? "" : userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public int getCharmvalue() {
        return charmvalue;
    }

    public void setCharmvalue(int charmvalue) {
        this.charmvalue = charmvalue;
    }

    /**
     * A primitive int, so charmvalue reads 0 until set.
     */
    int charmvalue;
}
