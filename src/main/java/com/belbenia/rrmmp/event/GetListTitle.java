/*
 * Event carrying one title string, fixed when the event is built.
 */
package com.belbenia.rrmmp.event;

public class GetListTitle {
    private String title;

    public GetListTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
