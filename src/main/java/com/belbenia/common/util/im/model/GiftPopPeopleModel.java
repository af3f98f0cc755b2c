/*
 * Holds one user entry for a selection list, with a maiId and a selected flag; both getters return
 * an empty substitute instead of null.
 */
package com.belbenia.common.util.im.model;

import com.belbenia.common.bean.MaiweiUser;

public class GiftPopPeopleModel {
    MaiweiUser user;
    String maiId;

    private boolean isSel;

    public String getMaiId() {
        return maiId==null?"":maiId;
    }

    public void setMaiId(String maiId) {
        this.maiId = maiId;
    }

    public MaiweiUser getUser() {
        // A null user yields a fresh MaiweiUser on every call, so changes made to it are not kept.
        return user==null?new MaiweiUser():user;
    }

    public void setUser(MaiweiUser user) {
        this.user = user;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    /**
     * This constructor leaves maiId null, so getMaiId() returns "".
     */
    public GiftPopPeopleModel(boolean isSel, MaiweiUser user) {
        this.isSel = isSel;
        this.user = user;
    }

    public GiftPopPeopleModel(MaiweiUser user, String maiId) {
        this.user = user;
        this.maiId = maiId;
    }
}
