/*
 * One reward line: giftname, picture and num, with num kept as text rather than a number.
 */
package com.belbenia.common.bean;

public class RoomEggRewardBean {
    private String giftname;
    private String picture;
    private String num;

    public String getGiftname() {
        return giftname;
    }

    public String getPicture() {
        return picture;
    }

    public String getNum() {
        return num;
    }
}
