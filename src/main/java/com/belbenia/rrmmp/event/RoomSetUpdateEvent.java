/*
 * Event carrying a room's code, name and image; all three are set once in the constructor and only
 * read afterwards, as there are no setters.
 */
package com.belbenia.rrmmp.event;

public class RoomSetUpdateEvent {
    private String roomcode;
    private String name;
    private String img;

    /** Posted by RoomSetActivity after a room's settings were saved. */
    public RoomSetUpdateEvent(String roomcode, String name, String img) {
        this.roomcode = roomcode;
        this.name = name;
        this.img = img;
    }

    public String getRoomcode() {
        return roomcode;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
