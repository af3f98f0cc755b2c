/*
 * Pairs an int total count with a list of CollectList entries.
 */
package com.belbenia.common.bean;

import java.util.List;

public class CollectBean {
    private int total;
    private List<CollectList> list;

    public int getTotal() {
        return total;
    }

    public List<CollectList> getList() {
        return list;
    }
}
