/*
 * Pairs a list of DiamondBean amounts with anzhuorechargeratio, a String that has the class's only
 * setter.
 */
package com.belbenia.common.bean;

import java.util.List;

public class DiamondList {
    private String anzhuorechargeratio;
    private List<DiamondBean> list;

    public String getAnzhuorechargeratio() {
        return anzhuorechargeratio;
    }

    public void setAnzhuorechargeratio(String anzhuorechargeratio) {
        this.anzhuorechargeratio = anzhuorechargeratio;
    }

    public List<DiamondBean> getList() {
        return list;
    }
}
