/*
 * Holds balances: diamonds and goldCoin are longs that read 0 when unset, while charmValue is a
 * String that stays null until set, so reading it as a number needs a null check and parsing.
 */
package com.belbenia.common.bean;

import java.io.Serializable;

public class MoenyBean implements Serializable {
    public long diamonds;
    public long goldCoin;
    public String charmValue;
    public long getDiamonds() {
        return diamonds;
    }
    public void setDiamonds(long diamonds) {
        this.diamonds = diamonds;
    }

    public long getGoldCoin() {
        return goldCoin;
    }

    public void setGoldCoin(long goldCoin) {
        this.goldCoin = goldCoin;
    }

    public String getCharmValue() {
        return charmValue;
    }

    public void setCharmValue(String charmValue) {
        this.charmValue = charmValue;
    }
}
