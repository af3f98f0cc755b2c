/*
 * Holds a list of GetRoomAllBean entries, returned unchanged by getList.
 */
package com.belbenia.common.bean;

import java.util.List;

public class GetRoomAllList {
    private List<GetRoomAllBean> list;

    public List<GetRoomAllBean> getList() {
        return list;
    }
}
