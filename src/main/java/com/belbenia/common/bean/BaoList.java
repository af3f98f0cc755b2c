/*
 * Holds a list of BaoBean entries, returned unchanged by getList.
 */
package com.belbenia.common.bean;

import java.util.List;

public class BaoList {
    private List<BaoBean> list;

    public List<BaoBean> getList() {
        return list;
    }
}
