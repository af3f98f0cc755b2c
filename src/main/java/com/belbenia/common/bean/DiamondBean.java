/*
 * Holds a single int money amount; DiamondList keeps these in its list.
 */
package com.belbenia.common.bean;

public class DiamondBean {
    private int money;

    public int getMoney() {
        return money;
    }
}
