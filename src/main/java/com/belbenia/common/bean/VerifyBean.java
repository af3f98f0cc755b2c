/*
 * Holds one uuid string, read-only here and null until filled.
 */
package com.belbenia.common.bean;

public class VerifyBean {
    private String uuid;

    public String getUuid() {
        return uuid;
    }
}
