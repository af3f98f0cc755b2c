/*
 * Holds the ContributionBean entries; getList returns the stored list.
 */
package com.belbenia.common.bean;

import java.util.List;

public class ContributionList {
    private List<ContributionBean> list;

    public List<ContributionBean> getList() {
        return list;
    }
}
