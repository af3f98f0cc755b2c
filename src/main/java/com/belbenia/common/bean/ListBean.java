/*
 * Holds a list of HomeBean groups, returned unchanged by getList.
 */
package com.belbenia.common.bean;

import java.util.List;

public class ListBean {
    private List<HomeBean> list;

    public List<HomeBean> getList() {
        return list;
    }
}
