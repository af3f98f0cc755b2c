/*
 * Wraps a list of RecommendBean entries, null until assigned from outside.
 */
package com.belbenia.common.bean;

import java.util.List;

public class RecommendBeanList {
    private List<RecommendBean> list;

    public List<RecommendBean> getList() {
        return list;
    }
}
