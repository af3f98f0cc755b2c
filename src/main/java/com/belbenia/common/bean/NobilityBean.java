/*
 * One privilege entry as listed in HieraList's privileges: an int nobleId, privilegeName, two
 * image strings privilegeImage and privilegeImagehui, and remarks. Each field has a getter and
 * none has a setter.
 */
package com.belbenia.common.bean;

public class NobilityBean {
    private int nobleId;
    private String privilegeName;
    private String privilegeImage;
    private String privilegeImagehui;
    private String remarks;

    public int getNobleId() {
        return nobleId;
    }

    public String getPrivilegeName() {
        return privilegeName;
    }

    public String getPrivilegeImage() {
        return privilegeImage;
    }

    public String getPrivilegeImagehui() {
        return privilegeImagehui;
    }

    public String getRemarks() {
        return remarks;
    }
}
