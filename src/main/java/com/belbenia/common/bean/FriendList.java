/*
 * Holds the FriendsBean entries; getList returns the stored list.
 */
package com.belbenia.common.bean;

import java.util.List;

public class FriendList {
    private List<FriendsBean> list;

    public List<FriendsBean> getList() {
        return list;
    }
}
