/*
 * A name and count pair fixed by the constructor; count is a String, so any numeric use needs
 * parsing.
 */
package com.belbenia.common.bean;

public class Sendsum {
    private String name;
    private String count;

    public Sendsum(String name, String count) {
        this.name = name;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }
}
