/*
 * Holds one name with a getter and setter; it starts null.
 */
package com.belbenia.common.bean;

public class SeaBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
