/*
 * Holds a gift event with only private fields: the same sender, receiver, money, gift name,
 * message and type data as RoomGiftTopModel, without roomId and number, plus a nested GiftBean. No
 * getter here substitutes a default, so every String or object field reads back null and every int
 * reads 0 until its setter runs.
 */
package com.belbenia.common.bean;

public class RoomGiftTopModel2 extends BaseEvent {

    /**
     * Stays null until setGift; getGift returns it directly, so callers must check for null before
     * dereferencing it.
     */
    private GiftBean gift;
    private String giftName;
    private String message;
    private String money;
    private String receive_user;
    private String send_user;
    private int type;

    public GiftBean getGift() {
        return gift;
    }

    public void setGift(GiftBean gift) {
        this.gift = gift;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getReceive_user() {
        return receive_user;
    }

    public void setReceive_user(String receive_user) {
        this.receive_user = receive_user;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getSend_user() {
        return send_user;
    }

    public void setSend_user(String send_user) {
        this.send_user = send_user;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessage() {
        // Can return null here, whereas RoomGiftTopModel.getMessage turns null into "".
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Mirrors the lowercase fields of RoomGiftTopModel.RoomGiftTopSubModel, but has none of its
     * camel-case extras (giftImg, num, username, pic, roomid, giftTx) and no null defaults.
     */
    public static class GiftBean {

        private int catid;
        /**
         * A long, so it can hold values outside int range; it reads 0 until set.
         */
        private long createtime;
        private String gifteffects;
        private int giftgrade;
        private String giftname;
        private int giftnumber;
        /**
         * An int here but a String in RoomGiftTopModel.RoomGiftTopSubModel, so copying between the
         * two types needs a conversion.
         */
        private int goldmoney;

        private int gradetype;
        private int id;
        private int news;
        private String paytype;
        private String picture;
        private int purchasetype;
        private String remarks;
        private int sellmoney;
        private int sellnum;
        private int state;
        private int status;
        private String svgaaddress;
        /**
         * Separate from the outer event's type field; setting one leaves the other unchanged.
         */
        private int type;

        public int getCatid() {
            return catid;
        }

        public void setCatid(int catid) {
            this.catid = catid;
        }

        public long getCreatetime() {
            return createtime;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }

        public String getGifteffects() {
            return gifteffects;
        }

        public void setGifteffects(String gifteffects) {
            this.gifteffects = gifteffects;
        }

        public int getGiftgrade() {
            return giftgrade;
        }

        public void setGiftgrade(int giftgrade) {
            this.giftgrade = giftgrade;
        }

        public String getGiftname() {
            return giftname;
        }

        public void setGiftname(String giftname) {
            this.giftname = giftname;
        }

        public int getGiftnumber() {
            return giftnumber;
        }

        public void setGiftnumber(int giftnumber) {
            this.giftnumber = giftnumber;
        }

        public int getGoldmoney() {
            return goldmoney;
        }

        public void setGoldmoney(int goldmoney) {
            this.goldmoney = goldmoney;
        }

        public int getGradetype() {
            return gradetype;
        }

        public void setGradetype(int gradetype) {
            this.gradetype = gradetype;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getNews() {
            return news;
        }

        public void setNews(int news) {
            this.news = news;
        }

        public String getPaytype() {
            return paytype;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public int getPurchasetype() {
            return purchasetype;
        }

        public void setPurchasetype(int purchasetype) {
            this.purchasetype = purchasetype;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public int getSellmoney() {
            return sellmoney;
        }

        public void setSellmoney(int sellmoney) {
            this.sellmoney = sellmoney;
        }

        public int getSellnum() {
            return sellnum;
        }

        public void setSellnum(int sellnum) {
            this.sellnum = sellnum;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSvgaaddress() {
            return svgaaddress;
        }

        public void setSvgaaddress(String svgaaddress) {
            this.svgaaddress = svgaaddress;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
