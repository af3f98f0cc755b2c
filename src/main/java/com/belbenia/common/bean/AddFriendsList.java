/*
 * One entry of AddFriendsBean's list: a user's id, loginname, pic, sex and mysign as strings plus
 * an int friendstatus. Only getters exist, and nothing in this class assigns a field.
 */
package com.belbenia.common.bean;

public class AddFriendsList {
    private String id;
    private String loginname;
    private String pic;
    private String sex;
    private String mysign;
    private int friendstatus;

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

    public String getMysign() {
        return mysign;
    }

    public int getFriendstatus() {
        return friendstatus;
    }
}
