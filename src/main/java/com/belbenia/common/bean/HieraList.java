/*
 * Combines the mygreadeName and myJingYan strings with two lists: HieraBean levels in list and
 * NobilityBean entries in privileges.
 */
package com.belbenia.common.bean;

import java.util.List;

public class HieraList {
    private String mygreadeName;
    private String myJingYan;
    private List<HieraBean> list;
    private List<NobilityBean> privileges;

    public String getMygreadeName() {
        return mygreadeName;
    }

    public String getMyJingYan() {
        return myJingYan;
    }

    public List<HieraBean> getList() {
        return list;
    }

    public List<NobilityBean> getPrivileges() {
        return privileges;
    }
}
