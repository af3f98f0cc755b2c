package com.belbenia.common.bean;

/** One gift on a user's profile (礼物墙): its name, picture and how many were received. */
public class DataBean {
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
