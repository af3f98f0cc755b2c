/*
 * A BaseEvent carrying one RoomYDSongModel.ListBean, set in the constructor and returned by
 * getModel.
 */
package com.belbenia.common.bean;

public class MusicCutAllUserEvent extends BaseEvent {
    private RoomYDSongModel.ListBean model;

    public MusicCutAllUserEvent(RoomYDSongModel.ListBean model) {
        this.model = model;
    }

    public RoomYDSongModel.ListBean getModel() {
        return model;
    }
}
