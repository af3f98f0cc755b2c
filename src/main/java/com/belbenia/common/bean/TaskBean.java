/*
 * One entry with id, picture, signcoin and flag, all strings. flag is a String, not a boolean, so
 * any test of it is a text comparison.
 */
package com.belbenia.common.bean;

public class TaskBean {
    private String id;
    private String picture;
    private String signcoin;
    private String flag;

    public String getId() {
        return id;
    }

    public String getPicture() {
        return picture;
    }

    public String getSigncoin() {
        return signcoin;
    }

    public String getFlag() {
        return flag;
    }
}
