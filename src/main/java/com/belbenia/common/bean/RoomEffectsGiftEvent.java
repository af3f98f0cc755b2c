/*
 * Event carrying one RoomEffectsModel, set by the constructor and read back through getModel.
 */
package com.belbenia.common.bean;

public class RoomEffectsGiftEvent extends BaseEvent {
    private RoomEffectsModel model;

    public RoomEffectsGiftEvent(RoomEffectsModel model) {
        this.model = model;
    }

    public RoomEffectsModel getModel() {
        return model;
    }
}
