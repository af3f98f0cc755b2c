/*
 * Event carrying one RoomGiftModel, set by the constructor and read back through getModel.
 */
package com.belbenia.common.bean;

public class RoomGiftAnimEvent extends BaseEvent {
    private RoomGiftModel model;

    public RoomGiftAnimEvent(RoomGiftModel model) {
        this.model = model;
    }

    public RoomGiftModel getModel() {
        return model;
    }
}
