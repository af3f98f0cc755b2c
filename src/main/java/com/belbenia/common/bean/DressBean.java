/*
 * One DressBeanList item: id, name, imgurl, money, moneytype and status strings plus int gradetype
 * and gradeid.
 */
package com.belbenia.common.bean;

public class DressBean {
    private String id;
    private String name;
    private String imgurl;
    private String money;
    private String moneytype;
    private int gradetype;
    private int gradeid;
    private String status;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getMoney() {
        return money;
    }

    public String getMoneytype() {
        return moneytype;
    }

    public int getGradetype() {
        return gradetype;
    }

    public int getGradeid() {
        return gradeid;
    }

    public String getStatus() {
        return status;
    }

    /**
     * status has the only setter, so callers can change it on an existing item while the other
     * fields stay as loaded.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
