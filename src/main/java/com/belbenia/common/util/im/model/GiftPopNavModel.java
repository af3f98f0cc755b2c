/*
 * A name plus a selected flag, both plain mutable properties with no other logic.
 */
package com.belbenia.common.util.im.model;

public class GiftPopNavModel {
    private String name;
    private boolean sel;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }
}
