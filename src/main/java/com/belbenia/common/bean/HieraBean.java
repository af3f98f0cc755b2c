/*
 * One HieraList level: an int grade with privilegename, image and money strings, all read through
 * getters.
 */
package com.belbenia.common.bean;

public class HieraBean {
    private int grade;
    private String privilegename;
    private String image;
    private String money;

    public int getGrade() {
        return grade;
    }

    public String getPrivilegename() {
        return privilegename;
    }

    public String getImage() {
        return image;
    }

    public String getMoney() {
        return money;
    }
}
