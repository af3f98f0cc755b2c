/*
 * Wraps a list of DynamBean entries; the list is null until assigned from outside.
 */
package com.belbenia.common.bean;

import java.util.List;

public class RandomBean {
    private List<DynamBean> list;

    public List<DynamBean> getList() {
        return list;
    }
}
