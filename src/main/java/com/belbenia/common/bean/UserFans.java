/*
 * One user entry: id, loginname, pic and sex as strings, and an int followstatus that reads 0 when
 * unset.
 */
package com.belbenia.common.bean;

public class UserFans {
    private String id;
    private String loginname;
    private String pic;
    private String sex;
    private int followstatus;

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

    public int getFollowstatus() {
        return followstatus;
    }

    /**
     * followstatus is the only field with a setter, so it can change in place without replacing
     * the whole entry.
     */
    public void setFollowstatus(int followstatus) {
        this.followstatus = followstatus;
    }
}
