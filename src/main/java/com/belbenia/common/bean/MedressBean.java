/*
 * One MedressBeanList item with id, name, imgurl and tt strings. imgurl alone has a setter, so it
 * can be replaced on an existing item.
 */
package com.belbenia.common.bean;

public class MedressBean {
    private String id;
    private String name;
    private String imgurl;
    private String tt;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getTt() {
        return tt;
    }
}
