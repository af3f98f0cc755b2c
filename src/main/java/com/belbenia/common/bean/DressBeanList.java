/*
 * Holds a list of DressBean items plus two ints, grade and noble. Unlike the items' fields, both
 * ints have setters.
 */
package com.belbenia.common.bean;

import java.util.List;

public class DressBeanList {
    private int grade;
    private int noble;
    private List<DressBean> list;

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getNoble() {
        return noble;
    }

    public void setNoble(int noble) {
        this.noble = noble;
    }

    public List<DressBean> getList() {
        return list;
    }
}
