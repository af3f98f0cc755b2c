/*
 * Wraps the list of RechargeBean records, read-only here and null until filled.
 */
package com.belbenia.common.bean;

import java.util.List;

public class RechargeList {
    private List<RechargeBean> list;

    public List<RechargeBean> getList() {
        return list;
    }
}
