/*
 * Holds the NearbyBean entries; getList returns the stored list.
 */
package com.belbenia.common.bean;

import java.util.List;

public class NearbyList {
    private List<NearbyBean> list;

    public List<NearbyBean> getList() {
        return list;
    }
}
