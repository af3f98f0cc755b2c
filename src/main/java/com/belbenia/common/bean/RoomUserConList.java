/*
 * Wraps a list of RoomUserConModel rows, null until assigned from outside.
 */
package com.belbenia.common.bean;

import java.util.List;

public class RoomUserConList {
    private List<RoomUserConModel> list;

    public List<RoomUserConModel> getList() {
        return list;
    }
}
