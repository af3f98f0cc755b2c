/*
 * Describes one CommentBean entry: user fields comuserid, name, photo and sex; string fields count
 * and createtime; int fields give, givestatus and replynum; and a reply list of CriticalBean.
 */
package com.belbenia.common.bean;

import java.util.List;

public class CommBean {
    private String id;
    private String comuserid;
    private String name;
    private String photo;
    private String sex;
    private String count;
    private String createtime;
    private int give;
    private int givestatus;
    private int replynum;
    /**
     * replynum is a separate int from the size of this list, and nothing in the class keeps the
     * two in step.
     */
    private List<CriticalBean> reply;

    public String getId() {
        return id;
    }

    public String getComuserid() {
        return comuserid;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getSex() {
        return sex;
    }

    public String getCount() {
        return count;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getGive() {
        return give;
    }

    /**
     * Setters exist only for give and givestatus, so these two can change in place after loading
     * while the other fields stay fixed.
     */
    public void setGive(int give) {
        this.give = give;
    }

    public int getGivestatus() {
        return givestatus;
    }

    public void setGivestatus(int givestatus) {
        this.givestatus = givestatus;
    }

    public int getReplynum() {
        return replynum;
    }

    public List<CriticalBean> getReply() {
        return reply;
    }
}
