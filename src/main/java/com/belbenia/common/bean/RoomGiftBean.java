/*
 * Models a room's gift catalog in three levels: the outer object holds two int values and a list
 * of categories, each category has a name, an id and its gifts, and each gift carries display,
 * pricing and sale fields plus a UI selection flag. getList and getGift return a fresh empty list
 * when nothing was set, so callers can iterate without null checks. Anything added to such a
 * fallback list is lost, so store new lists through the setters. GiftBean copies are shallow.
 */
package com.belbenia.common.bean;

import java.util.ArrayList;
import java.util.List;

public class RoomGiftBean {

    private int GZnoble;
    private int PTgrade;
    private List<ListBean> list;

    public int getGZnoble() {
        return GZnoble;
    }

    public void setGZnoble(int GZnoble) {
        this.GZnoble = GZnoble;
    }

    public int getPTgrade() {
        return PTgrade;
    }

    public void setPTgrade(int PTgrade) {
        this.PTgrade = PTgrade;
    }

    public List<ListBean> getList() {
        // When list is null, each call builds a new ArrayList. Two calls therefore return
        // different objects, and nothing written into the result is stored.
        return list==null?new ArrayList<>():list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String catname;
        private int cat;

        public String getCatname() {
            return catname;
        }

        public void setCatname(String catname) {
            this.catname = catname;
        }

        public int getCat() {
            return cat;
        }

        public void setCat(int cat) {
            this.cat = cat;
        }

        public List<GiftBean> getGift() {
            // Same rule as getList: with gift unset, each call returns a new empty list that this
            // object does not keep.
            return gift==null?new ArrayList<>():gift;
        }

        public void setGift(List<GiftBean> gift) {
            this.gift = gift;
        }

        private List<GiftBean> gift;


        /**
         * Implements Cloneable so that clone can use Object.clone. That copy is shallow: int and
         * boolean values are duplicated, while String fields share the same immutable objects.
         */
        public static class GiftBean implements Cloneable {
            /**
             * isSelected is copied by clone, so cloning a selected gift produces a copy that is
             * also marked selected unless setSelected(false) is called.
             */
            private boolean isSelected;

            public String getSvgaaddress() {
                return svgaaddress;
            }

            public void setSvgaaddress(String svgaaddress) {
                this.svgaaddress = svgaaddress;
            }

            private String svgaaddress;

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            private String version;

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

            /**
             * sellmoney is an int, whereas goldmoney is a String, so the two prices need different
             * handling before they can be compared.
             */
            private int sellmoney;
            private int sellnum;
            private String sss;
            private String state;

            public String getSss() {
                // Null fallbacks differ by field: getSss returns "0", getState and getName return
                // "", and getters such as getGiftname and getPicture return null unchanged.
                return sss==null?"0":sss;
            }

            public void setSss(String sss) {
                this.sss = sss;
            }

            public String getState() {
                return state ==null?"":state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            private int catid;
            private String createtime;
            private String gifteffects;
            private int giftgrade;

            public int getCatid() {
                return catid;
            }

            public void setCatid(int catid) {
                this.catid = catid;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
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

            public String getName() {
                return name == null ? "" : name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * name has no access modifier, so only code in this package can read it directly. It
             * is a separate field from giftname.
             */
            String name;

            public void setGiftgrade(int giftgrade) {
                this.giftgrade = giftgrade;
            }

            private String giftname;
            private int giftnumber;
            private String goldmoney;
            private int gradetype;
            private int id;
            private int news;
            private String paytype;
            private String picture;
            private int purchasetype;
            private String remarks;
            private int status;
            private int type;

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

            public String getGoldmoney() {
                return goldmoney;
            }

            public void setGoldmoney(String goldmoney) {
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

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            @Override
            public GiftBean clone() throws CloneNotSupportedException {
                return (GiftBean) super.clone();
            }
        }
    }

}
