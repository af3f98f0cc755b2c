/*
 * Pairs one TaskMag msg with a list of TaskBean entries held under the name signcoin.
 */
package com.belbenia.common.bean;

import java.util.List;

public class TaskList {
    private TaskMag msg;
    private List<TaskBean> signcoin;

    public TaskMag getMsg() {
        return msg;
    }

    public List<TaskBean> getSigncoin() {
        return signcoin;
    }
}
