/*
 * Holds a list of AddFriendsList entries, returned unchanged by getList.
 */
package com.belbenia.common.bean;

import java.util.List;

public class AddFriendsBean {
    private List<AddFriendsList> list;

    public List<AddFriendsList> getList() {
        return list;
    }
}
