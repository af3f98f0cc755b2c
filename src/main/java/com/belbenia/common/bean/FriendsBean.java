/*
 * One FriendList entry: id and friendid, loginname and alias, pic, mysign and star, all strings
 * with getters only. alias and loginname are separate fields, and nothing here chooses between
 * them.
 */
package com.belbenia.common.bean;

public class FriendsBean {
    private String id;
    private String friendid;
    private String loginname;
    private String alias;
    private String pic;
    private String mysign;
    private String star;

    public String getId() {
        return id;
    }

    public String getFriendid() {
        return friendid;
    }

    public String getLoginname() {
        return loginname;
    }

    public String getAlias() {
        return alias;
    }

    public String getPic() {
        return pic;
    }

    public String getMysign() {
        return mysign;
    }

    public String getStar() {
        return star;
    }
}
