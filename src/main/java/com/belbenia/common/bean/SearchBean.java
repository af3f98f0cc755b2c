/*
 * Search results split into two lists, room_data and user_data; either may be null when absent.
 */
package com.belbenia.common.bean;

import java.util.List;

public class SearchBean {
    private List<RoomDataBean> room_data;
    private List<UserDataBean> user_data;

    public List<RoomDataBean> getRoom_data() {
        return room_data;
    }

    public List<UserDataBean> getUser_data() {
        return user_data;
    }
}
