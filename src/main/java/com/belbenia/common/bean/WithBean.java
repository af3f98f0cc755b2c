/*
 * Holds one int money, read-only here, which reads 0 when unset.
 */
package com.belbenia.common.bean;

public class WithBean {
    private int money;

    public int getMoney() {
        return money;
    }
}
