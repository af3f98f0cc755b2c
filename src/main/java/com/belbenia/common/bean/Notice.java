/*
 * Holds one title string, read-only here; nothing in the class assigns it, so it stays null until
 * filled from outside.
 */
package com.belbenia.common.bean;

public class Notice {
    private String title;

    public String getTitle() {
        return title;
    }
}
