package com.belbenia.common.bean;

/**
 * One gold coin record: what it was for, the coins, type "1" for coins gained and "2" for coins
 * spent, and the time.
 */
public class GoldBean {
    private String content;
    private String goldcoin;
    private String type;
    private String createtime;

    public String getContent() {
        return content;
    }

    public String getGoldcoin() {
        return goldcoin;
    }

    public String getType() {
        return type;
    }

    public String getCreatetime() {
        return createtime;
    }
}
