/*
 * A list of ListBean entries, read-only here and null until filled from outside.
 */
package com.belbenia.common.bean;

import java.util.List;

public class SkillMeBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One entry: id, userid, title, message and money as strings, and an int status.
     */
    public static class ListBean {
        private String id;
        private String userid;
        private String title;
        private String message;
        private String money;
        private int status;

        public String getId() {
            return id;
        }

        public String getUserid() {
            return userid;
        }

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public String getMoney() {
            return money;
        }

        public int getStatus() {
            return status;
        }

        /**
         * status is the only field with a setter, so it can change in place while the other values
         * stay as received.
         */
        public void setStatus(int status) {
            this.status = status;
        }
    }
}
