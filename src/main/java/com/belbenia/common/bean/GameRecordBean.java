/*
 * One record with picture, num, goldmoney and createtime strings. num and goldmoney are text and
 * must be parsed before any arithmetic.
 */
package com.belbenia.common.bean;

public class GameRecordBean {
    private String picture;
    private String num;
    private String goldmoney;
    private String createtime;

    public String getPicture() {
        return picture;
    }

    public String getNum() {
        return num;
    }

    public String getGoldmoney() {
        return goldmoney;
    }

    public String getCreatetime() {
        return createtime;
    }
}
