/*
 * One Banner entry as held by BannerList: id, image and urladdress strings and an int type,
 * exposed through getters only.
 */
package com.belbenia.common.bean;

public class Banner {
    private String id;
    private String image;
    private int type;
    private String urladdress;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getType() {
        return type;
    }

    public String getUrladdress() {
        return urladdress;
    }
}
