/*
 * Single unread count; as an int it reads 0 whenever it was never assigned.
 */
package com.belbenia.common.bean;

public class OrderUnReadModel {
    private int num;

    public int getNum() {
        return num;
    }
}
