/*
 * Holds a list of CriticalBean entries, returned unchanged by getList.
 */
package com.belbenia.common.bean;

import java.util.List;

public class CirtiBean {
    private List<CriticalBean> list;

    public List<CriticalBean> getList() {
        return list;
    }
}
