/*
 * One ConcernList entry: a user's id, loginname, pic, sex, gradeid and nobleid as strings plus an
 * int followstatus.
 */
package com.belbenia.common.bean;

public class ConcernBean {
    private String id;
    private String loginname;
    private String pic;
    private String sex;
    private String gradeid;
    private String nobleid;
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

    public String getGradeid() {
        return gradeid;
    }

    public String getNobleid() {
        return nobleid;
    }

    public int getFollowstatus() {
        return followstatus;
    }

    /**
     * followstatus is the only field with a setter, which lets a caller change it on an existing
     * entry without replacing the entry.
     */
    public void setFollowstatus(int followstatus) {
        this.followstatus = followstatus;
    }
}
