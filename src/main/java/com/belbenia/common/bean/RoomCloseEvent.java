/*
 * Event holding a RoomModel set at construction; no getter exposes it.
 */
package com.belbenia.common.bean;

public class RoomCloseEvent extends BaseEvent {
    private RoomModel model;

    public RoomCloseEvent(RoomModel model) {
        this.model = model;
    }
}
