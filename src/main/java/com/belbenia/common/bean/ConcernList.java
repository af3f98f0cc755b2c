/*
 * Holds the ConcernBean entries; getList returns the stored list.
 */
package com.belbenia.common.bean;

import java.util.List;

public class ConcernList {
    private List<ConcernBean> list;

    public List<ConcernBean> getList() {
        return list;
    }
}
