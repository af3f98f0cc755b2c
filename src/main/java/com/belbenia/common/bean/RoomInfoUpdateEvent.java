/*
 * Carries an optional seat position or an optional maiId; each one-argument constructor sets only
 * one of them and leaves the other at its -1 or "-1" marker, and the no-arg form leaves both
 * unset.
 */
package com.belbenia.common.bean;

public class RoomInfoUpdateEvent extends BaseEvent {
    private int pos = -1;
    private String maiId = "-1";

    public RoomInfoUpdateEvent(int pos) {
        this.pos = pos;
    }

    public RoomInfoUpdateEvent(String maiId) {
        this.maiId = maiId;
    }

    public RoomInfoUpdateEvent() {
    }

    public String getMaiId() {
        return maiId;
    }

    public void setMaiId(String maiId) {
        this.maiId = maiId;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

}
