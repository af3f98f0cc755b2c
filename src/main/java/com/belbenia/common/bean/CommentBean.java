/*
 * Holds a list of CommBean entries, returned unchanged by getList.
 */
package com.belbenia.common.bean;

import java.util.List;

public class CommentBean {
    private List<CommBean> list;

    public List<CommBean> getList() {
        return list;
    }
}
