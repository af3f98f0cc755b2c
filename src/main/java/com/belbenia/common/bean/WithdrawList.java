/*
 * Wraps the list of WithdrawBean records, null until assigned from outside.
 */
package com.belbenia.common.bean;

import java.util.List;

public class WithdrawList {
    private List<WithdrawBean> list;

    public List<WithdrawBean> getList() {
        return list;
    }
}
