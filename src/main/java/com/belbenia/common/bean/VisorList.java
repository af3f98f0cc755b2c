/*
 * Wraps a list of VisorBean entries, null until assigned from outside.
 */
package com.belbenia.common.bean;

import java.util.List;

public class VisorList {
    private List<VisorBean> list;

    public List<VisorBean> getList() {
        return list;
    }
}
