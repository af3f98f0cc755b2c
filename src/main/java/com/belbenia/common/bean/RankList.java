/*
 * One privilege entry: a numeric id, which reads 0 when unset, its name and an image string, all
 * read-only here.
 */
package com.belbenia.common.bean;

public class RankList {
    private int privilegeId;
    private String privilegeName;
    private String privilegeImage;

    public int getPrivilegeId() {
        return privilegeId;
    }

    public String getPrivilegeName() {
        return privilegeName;
    }

    public String getPrivilegeImage() {
        return privilegeImage;
    }
}
