/*
 * One gift record with loginname and pic, then giftname, picture, num, charmvalue and createtime,
 * all strings. pic and picture are different fields: the first sits beside loginname, the second
 * beside giftname.
 */
package com.belbenia.common.bean;

public class GiftBean {
    private String loginname;
    private String pic;
    private String giftname;
    private String picture;
    private String num;
    private String charmvalue;
    private String createtime;

    public String getLoginname() {
        return loginname;
    }

    public String getPic() {
        return pic;
    }

    public String getGiftname() {
        return giftname;
    }

    public String getPicture() {
        return picture;
    }

    public String getNum() {
        return num;
    }

    public String getCharmvalue() {
        return charmvalue;
    }

    public String getCreatetime() {
        return createtime;
    }
}
