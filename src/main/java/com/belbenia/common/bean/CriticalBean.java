/*
 * One reply entry as listed by CirtiBean and by CommBean's reply field: commentid, userid, name,
 * replyname and count strings plus an int lock. lock is the only field with a setter.
 */
package com.belbenia.common.bean;

public class CriticalBean {
    private String commentid;
    private String userid;
    private int lock;
    private String name;
    private String replyname;
    private String count;

    public String getCommentid() {
        return commentid;
    }

    public String getUserid() {
        return userid;
    }

    public int getLock() {
        return lock;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }

    public String getName() {
        return name;
    }

    public String getReplyname() {
        return replyname;
    }

    public String getCount() {
        return count;
    }
}
