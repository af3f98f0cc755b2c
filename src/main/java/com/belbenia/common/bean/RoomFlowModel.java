/*
 * Five flow figures kept as strings: thisflow, lastflow, allflow, shopflow and backflow. Each must
 * be parsed before any arithmetic.
 */
package com.belbenia.common.bean;

public class RoomFlowModel {
    private String thisflow;
    private String lastflow;
    private String allflow;
    private String shopflow;
    private String backflow;

    public String getThisflow() {
        return thisflow;
    }

    public String getLastflow() {
        return lastflow;
    }

    public String getAllflow() {
        return allflow;
    }

    public String getShopflow() {
        return shopflow;
    }

    public String getBackflow() {
        return backflow;
    }
}
