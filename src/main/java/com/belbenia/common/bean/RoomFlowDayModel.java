package com.belbenia.common.bean;

/** One day of a room's cash flow: the day and the diamonds that flowed in it. */
public class RoomFlowDayModel {
    private String time;
    private String flow;

    public String getTime() {
        return time;
    }

    public String getFlow() {
        return flow;
    }
}
