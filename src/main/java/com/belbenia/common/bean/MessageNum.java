/*
 * Holds three int message counts behind plain getters and setters. Being primitives, each reads 0
 * until set, and totalMessageNum is stored on its own, never computed from the other two.
 */
package com.belbenia.common.bean;

import java.io.Serializable;

/**
 *
 * 系统消息数量 和 互动消息数量 通知
 */
public class MessageNum implements Serializable {
    int systemMessageNum;
    int totalMessageNum;
    int dtMessageNum;

    public int getSystemMessageNum() {
        return systemMessageNum;
    }

    public void setSystemMessageNum(int systemMessageNum) {
        this.systemMessageNum = systemMessageNum;
    }

    public int getTotalMessageNum() {
        return totalMessageNum;
    }

    public void setTotalMessageNum(int totalMessageNum) {
        this.totalMessageNum = totalMessageNum;
    }

    public int getDtMessageNum() {
        return dtMessageNum;
    }

    public void setDtMessageNum(int dtMessageNum) {
        this.dtMessageNum = dtMessageNum;
    }
}
