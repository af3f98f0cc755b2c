/*
 * Wraps a list of SysItemList entries, null until assigned from outside.
 */
package com.belbenia.common.bean;

import java.util.List;

public class SysItemBean {
    private List<SysItemList> list;

    public List<SysItemList> getList() {
        return list;
    }
}
