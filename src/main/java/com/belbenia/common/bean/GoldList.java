/*
 * Holds a list of GoldBean records, returned unchanged by getList.
 */
package com.belbenia.common.bean;

import java.util.List;

public class GoldList {
    private List<GoldBean> list;

    public List<GoldBean> getList() {
        return list;
    }
}
