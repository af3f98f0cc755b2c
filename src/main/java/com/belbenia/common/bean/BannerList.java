/*
 * Holds the Banner entries; getList returns the stored list reference.
 */
package com.belbenia.common.bean;

import java.util.List;

public class BannerList {
    private List<Banner> list;

    public List<Banner> getList() {
        return list;
    }
}
