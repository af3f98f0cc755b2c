/*
 * Wraps a list of GiftBean entries, read-only here and null until filled from outside.
 */
package com.belbenia.common.bean;

import java.util.List;

public class RecgiftsBean {
    private List<GiftBean> list;

    public List<GiftBean> getList() {
        return list;
    }
}
