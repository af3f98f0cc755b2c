/*
 * Mutable pair of a long id and an int type, built whole by the two-argument constructor, or built
 * empty with both at 0 and set later.
 */
package com.belbenia.common.bean;

public class WxCode {
    private long id;
    private int type;

    public WxCode(long id, int type) {
        this.id = id;
        this.type = type;
    }

    public WxCode() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
