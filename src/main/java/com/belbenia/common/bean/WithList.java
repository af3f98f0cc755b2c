/*
 * Groups a cash int, the charm and tixian Strings, and a list of WithBean entries; setList keeps
 * the caller's list object itself, so later changes to that list show through getList.
 */
package com.belbenia.common.bean;

import java.util.List;

public class WithList {
    public int cash;
    public String charm;
    public String tixian;
    public List<WithBean> list;

    public String getTixian() {
        return tixian;
    }

    public void setTixian(String tixian) {
        this.tixian = tixian;
    }

    public List<WithBean> getList() {
        return list;
    }

    public void setList(List<WithBean> list) {
        this.list = list;
    }

    public String getCharm() {
        return charm;
    }

    public void setCharm(String charm) {
        this.charm = charm;
    }

    public int getCash() {
        return cash;
    }

    public void setCash(int cash) {
        this.cash = cash;
    }
}
