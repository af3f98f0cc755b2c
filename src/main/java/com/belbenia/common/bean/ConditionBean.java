/*
 * One ConditionList entry holding id, jumpid, pic, message, createtime and state, all strings.
 */
package com.belbenia.common.bean;

public class ConditionBean {
    private String id;
    private String jumpid;
    private String pic;
    private String message;
    private String createtime;
    private String state;

    public String getId() {
        return id;
    }

    public String getJumpid() {
        return jumpid;
    }

    public String getPic() {
        return pic;
    }

    public String getMessage() {
        return message;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getState() {
        return state;
    }

    /**
     * state is the only settable field, so it can be updated on an existing entry while the others
     * stay fixed.
     */
    public void setState(String state) {
        this.state = state;
    }
}
