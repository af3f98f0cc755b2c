/*
 * Holds the GradeBean levels; getList returns the stored list reference.
 */
package com.belbenia.common.bean;

import java.util.List;

public class GradeList {
    private List<GradeBean> list;

    public List<GradeBean> getList() {
        return list;
    }
}
