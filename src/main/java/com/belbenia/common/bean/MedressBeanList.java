/*
 * Holds the MedressBean items; getList returns the stored list.
 */
package com.belbenia.common.bean;

import java.util.List;

public class MedressBeanList {
    private List<MedressBean> list;

    public List<MedressBean> getList() {
        return list;
    }
}
