/*
 * Holds a list of DataBean gift entries, returned by getList.
 */
package com.belbenia.common.bean;

import java.util.List;

public class DataList {
    private List<DataBean> list;

    public List<DataBean> getList() {
        return list;
    }
}
