/*
 * Holds the ConversionBean records; getList returns the stored list.
 */
package com.belbenia.common.bean;

import java.util.List;

public class ConversionList {
    private List<ConversionBean> list;

    public List<ConversionBean> getList() {
        return list;
    }
}
