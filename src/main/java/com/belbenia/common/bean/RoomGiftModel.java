/*
 * Bundles one gift event's display strings with a list of RoommoodModel entries. Every getter here
 * substitutes an empty value for null: a new sub-model, an empty list, or "". Callers can
 * therefore read nested fields without null checks.
 */
package com.belbenia.common.bean;

import java.util.ArrayList;
import java.util.List;

public class RoomGiftModel {
    RoomGiftSubModel gift;
    List<RoommoodModel> maixu;

    public RoomGiftSubModel getGift() {
        // With gift unset, each call returns a new RoomGiftSubModel that is not stored, so setters
        // called on it have no lasting effect. Call setGift first to make changes persist.
        return gift == null ? new RoomGiftSubModel() : gift;
    }

    public void setGift(RoomGiftSubModel gift) {
        this.gift = gift;
    }

    public List<RoommoodModel> getMaixu() {
        // With maixu unset, each call returns a new empty list that is not kept; additions made to
        // it are dropped.
        return maixu == null ? new ArrayList<>() : maixu;
    }

    public void setMaixu(List<RoommoodModel> maixu) {
        this.maixu = maixu;
    }

    public static class RoomGiftSubModel {
        String username;
        /**
         * num is text and reads as "" when unset, so code that parses it as a number must handle
         * the empty string.
         */
        String num;
        String giftName;
        String giftImg;
        String pic;
        String giftTx;

        public String getUsername() {
            return username == null ? "" : username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getNum() {
            return num == null ? "" : num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getGiftName() {
            return giftName==null?"":giftName;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public String getGiftImg() {
            return giftImg == null ? "" : giftImg;
        }

        public void setGiftImg(String giftImg) {
            this.giftImg = giftImg;
        }

        public String getPic() {
            return pic == null ? "" : pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getGiftTx() {
            return giftTx==null?"":giftTx;
        }

        public void setGiftTx(String giftTx) {
            this.giftTx = giftTx;
        }
    }
}
