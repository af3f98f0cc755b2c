/*
 * A list of order entries, each a ListBean of strings plus an int type. The class has no setters
 * or constructors, so every field is filled from outside and only read here, and getList returns
 * null until then.
 */
package com.belbenia.common.bean;

import java.util.List;

public class OrderModel {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One order: userid and receiverid, loginname and pic, title, money, maketime, timehourt,
     * remarks and a numeric type.
     */
    public static class ListBean {
        private String id;
        private String userid;
        private String receiverid;
        private String loginname;
        private String pic;
        private String title;
        /**
         * money is kept as a String, so any arithmetic needs parsing first and must cope with
         * non-numeric text.
         */
        private String money;
        private String maketime;
        private String timehourt;
        private String remarks;
        /**
         * type is the only numeric field and reads 0 when never assigned.
         */
        private int type;

        public String getId() {
            return id;
        }

        public String getUserid() {
            return userid;
        }

        public String getReceiverid() {
            return receiverid;
        }

        public String getLoginname() {
            return loginname;
        }

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public String getMaketime() {
            return maketime;
        }

        public String getTimehourt() {
            return timehourt;
        }

        public String getRemarks() {
            return remarks;
        }

        public int getType() {
            return type;
        }
    }
}
