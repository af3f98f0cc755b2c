/*
 * One choosable item with an id and a name; sel is the only writable field and starts false.
 */
package com.belbenia.common.bean;

public class RoomChargeModel {
    private String id;
    private String name;
    private boolean sel;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }
}
