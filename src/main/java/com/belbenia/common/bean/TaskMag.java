/*
 * Holds signday and flag as strings, both read-only here and null until filled.
 */
package com.belbenia.common.bean;

public class TaskMag {
    private String signday;
    private String flag;

    public String getSignday() {
        return signday;
    }

    public String getFlag() {
        return flag;
    }
}
