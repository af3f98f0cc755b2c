/*
 * Holds two separate lists: DayBean entries in day and MissionBean entries in list.
 */
package com.belbenia.common.bean;

import java.util.List;

public class MissionList {
    private List<DayBean> day;
    private List<MissionBean> list;

    public List<DayBean> getDay() {
        return day;
    }

    public List<MissionBean> getList() {
        return list;
    }
}
