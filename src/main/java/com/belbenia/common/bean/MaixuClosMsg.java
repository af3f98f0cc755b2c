/*
 * Holds one status string, assigned only in its constructor.
 */
package com.belbenia.common.bean;

public class MaixuClosMsg {
    private String status;

    public MaixuClosMsg(String status) {
        this.status = status;
    }
}
