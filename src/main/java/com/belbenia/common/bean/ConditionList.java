/*
 * Holds the ConditionBean entries; getList returns the stored list.
 */
package com.belbenia.common.bean;

import java.util.List;

public class ConditionList {
    private List<ConditionBean> list;

    public List<ConditionBean> getList() {
        return list;
    }
}
