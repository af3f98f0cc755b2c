/*
 * Groups a guize string, three int amounts money1 to money3, and a list of GamegiftBean entries,
 * each a picture with a goldmoney string.
 */
package com.belbenia.common.bean;

import java.util.List;

public class GameShowBean {
    private String guize;
    private int money1;
    private int money2;
    private int money3;
    private List<GamegiftBean> gamegift;

    public String getGuize() {
        return guize;
    }

    public int getMoney1() {
        return money1;
    }

    public int getMoney2() {
        return money2;
    }

    public int getMoney3() {
        return money3;
    }

    public List<GamegiftBean> getGamegift() {
        return gamegift;
    }

    /**
     * Being a static nested class, it can be created without a GameShowBean instance.
     */
    public static class GamegiftBean {
        private String picture;
        private String goldmoney;

        public String getPicture() {
            return picture;
        }

        public String getGoldmoney() {
            return goldmoney;
        }
    }
}
