/*
 * Event carrying an emoji's name, fileName and id, all three set together by the constructor.
 */
package com.belbenia.common.bean;

public class RoomEmojiSendEvent extends BaseEvent {
    private String name;
    private String fileName;
    /**
     * name and fileName can be changed after construction through setters, but id has only a
     * getter and keeps its first value.
     */
    private String id;

    public RoomEmojiSendEvent(String name, String fileName, String id) {
        this.name = name;
        this.fileName = fileName;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getId() {
        return id;
    }
}
