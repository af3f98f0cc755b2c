/*
 * Holds the BlackBean entries; getList hands back the stored list.
 */
package com.belbenia.common.bean;

import java.util.List;

public class BlackList {
    private List<BlackBean> list;

    public List<BlackBean> getList() {
        return list;
    }
}
