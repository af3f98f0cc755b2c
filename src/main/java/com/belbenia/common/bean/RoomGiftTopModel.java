/*
 * Holds one room gift event as a BaseEvent subclass: top-level room, count, money, gift name,
 * sender, receiver and message, plus a nested gift record. Values go in through setters and come
 * out through getters. Several getters swap null for a default so callers can skip null checks:
 * message becomes "", a missing gift becomes a fresh empty sub-model, and the sub-model's id and
 * count become "0". The nested record keeps both camel-case and lowercase variants of some names
 * (giftName and giftname) as separate fields with their own accessors, so setting one never
 * changes the other.
 */
package com.belbenia.common.bean;

public class RoomGiftTopModel extends BaseEvent {
    String roomId;
    String number;
    String money;
    String giftName;
    /**
     * The only private top-level field; as an int it reads 0 until setType runs.
     */
    private int type;
    String send_user;
    String receive_user;
    String message;
    /**
     * May stay null; getGift hides that from callers.
     */
    RoomGiftTopSubModel gift;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSend_user() {
        return send_user;
    }

    public void setSend_user(String send_user) {
        this.send_user = send_user;
    }

    public String getReceive_user() {
        return receive_user;
    }

    public void setReceive_user(String receive_user) {
        this.receive_user = receive_user;
    }

    public String getMessage() {
        // Returns "" instead of null, so callers can call String methods on the result directly.
        return message == null ? "" : message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public RoomGiftTopSubModel getGift() {
        // With no stored gift, each call builds a new empty sub-model without storing it, so
        // changes made to that returned object are not kept unless it is passed to setGift.
        return gift == null ? new RoomGiftTopSubModel() : gift;
    }

    public void setGift(RoomGiftTopSubModel gift) {
        this.gift = gift;
    }

    /**
     * Gift record nested in the event; the getters for giftImg through giftTx replace null with ""
     * or "0", while the getters for the later fields return them as stored, so those can still be
     * null.
     */
    public static class RoomGiftTopSubModel {
        String giftImg;
        String giftName;
        String giftId;
        String num;
        String username;
        String pic;
        String roomid;
        String giftTx;
        /**
         * From catid on the fields are private and have no default substitution; int fields read 0
         * and String fields read null until set.
         */
        private int catid;
        private long createtime;
        private String gifteffects;
        private int giftgrade;
        /**
         * Distinct from giftName above; each has its own getter and setter, and the two are never
         * synchronised.
         */
        private String giftname;
        private int giftnumber;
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
        private int type;
        /**
         * Stored as a String here, while RoomGiftTopModel2.GiftBean keeps goldmoney as an int, so
         * moving a value between the two needs parsing or formatting.
         */
        String goldmoney;

        /**
         * Explicit no-arg constructor; getGift in the outer class uses it for its empty fallback.
         */
        public RoomGiftTopSubModel() {
        }

        public String getGoldmoney() {
            return goldmoney;
        }

        public void setGoldmoney(String goldmoney) {
            this.goldmoney = goldmoney;
        }

        public String getGiftImg() {
            return giftImg == null ? "" : giftImg;
        }

        public void setGiftImg(String giftImg) {
            this.giftImg = giftImg;
        }

        public String getGiftName() {
            return giftName == null ? "" : giftName;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public String getGiftId() {
            // A missing id reads as "0" rather than "", so it still parses as a number, unlike the
            // text getters' empty default.
            return giftId == null ? "0" : giftId;
        }

        public void setGiftId(String giftId) {
            this.giftId = giftId;
        }

        public String getNum() {
            // As with getGiftId, null becomes "0", so a missing count parses as zero.
            return num == null ? "0" : num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getUsername() {
            return username == null ? "" : username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPic() {
            return pic == null ? "" : pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getRoomid() {
            return roomid == null ? "" : roomid;
        }

        public void setRoomid(String roomid) {
            this.roomid = roomid;
        }

        public String getGiftTx() {
            return giftTx == null ? "" : giftTx;
        }

        public void setGiftTx(String giftTx) {
            this.giftTx = giftTx;
        }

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
            // Returned as stored, so it can be null, unlike the earlier text getters of this
            // class.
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
