/*
 * Carries a single roomcode string, read through its only getter.
 */
package com.belbenia.common.bean;

public class EstabBean {
    private String roomcode;

    public String getRoomcode() {
        return roomcode;
    }
}
