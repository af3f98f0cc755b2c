/*
 * A page of RecommTypeBean rooms with a total count; nothing here ties total to the list's size.
 */
package com.belbenia.common.bean;

import java.util.List;

public class RecommTypeBeanList {
    private int total;
    private List<RecommTypeBean> list;

    public int getTotal() {
        return total;
    }

    public List<RecommTypeBean> getList() {
        return list;
    }
}
