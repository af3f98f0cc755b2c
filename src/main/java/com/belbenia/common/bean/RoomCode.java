/*
 * Holds one roomCode string, read-only here and null until filled.
 */
package com.belbenia.common.bean;

public class RoomCode {
    private String roomCode;

    public String getRoomCode() {
        return roomCode;
    }
}
