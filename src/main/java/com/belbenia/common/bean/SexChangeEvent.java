/*
 * Event carrying a sex value as a String, fixed at construction.
 */
package com.belbenia.common.bean;

public class SexChangeEvent extends BaseEvent {
    private String sex;

    public SexChangeEvent(String sex) {
        this.sex = sex;
    }

    public String getSex() {
        return sex;
    }
}
