/*
 * Holds one notification entry as three public Strings, DTmessageDate, DTmessage and status, with
 * pass-through getters and setters. None of them has a default, so each reads null until set.
 */
package com.belbenia.common.bean;

import java.io.Serializable;

/**
 * 最新一条互动通知列表
 */
public class NewestList implements Serializable {

    public String DTmessageDate;
    public String DTmessage;
    public String status;

    public String getDTmessageDate() {
        return DTmessageDate;
    }

    public void setDTmessageDate(String DTmessageDate) {
        this.DTmessageDate = DTmessageDate;
    }

    public String getDTmessage() {
        return DTmessage;
    }

    public void setDTmessage(String DTmessage) {
        this.DTmessage = DTmessage;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
