/*
 * One entry of MissionList's day list: id, name, coin with coinpic, ex with expic, and flag, all
 * strings. Field for field it matches MissionBean, yet the two are distinct types.
 */
package com.belbenia.common.bean;

public class DayBean {
    private String id;
    private String name;
    private String coin;
    private String coinpic;
    private String ex;
    private String expic;
    private String flag;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCoin() {
        return coin;
    }

    public String getCoinpic() {
        return coinpic;
    }

    public String getEx() {
        return ex;
    }

    public String getExpic() {
        return expic;
    }

    public String getFlag() {
        return flag;
    }
}
