/*
 * Event carrying one RoomYDSongModel.ListBean entry, stored by the constructor and exposed by no
 * getter.
 */
package com.belbenia.common.bean;

public class PointMusicListDataEvent extends BaseEvent {
    private RoomYDSongModel.ListBean model;

    public PointMusicListDataEvent(RoomYDSongModel.ListBean model) {
        this.model = model;
    }
}
