/*
 * A BaseEvent carrying one int pos, fixed at construction.
 */
package com.belbenia.common.bean;

public class MaiWeiClickEvent extends BaseEvent {
    private int pos;

    public MaiWeiClickEvent(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
