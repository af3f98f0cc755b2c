/*
 * Pairs accid, nick and avator strings with a nested UserBean holding a long id, an int sex and
 * medal and goldcoin strings. Only getters exist, and getUser returns null when no user object was
 * set.
 */
package com.belbenia.common.bean;

public class AdminModel {
    private String accid;
    private String nick;
    private String avator;
    private UserBean user;

    public String getAccid() {
        return accid;
    }

    public String getNick() {
        return nick;
    }

    public String getAvator() {
        return avator;
    }

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        private long id;
        private int sex;
        private String medal;
        private String goldcoin;

        public long getId() {
            return id;
        }

        public int getSex() {
            return sex;
        }

        public String getMedal() {
            return medal;
        }

        public String getGoldcoin() {
            return goldcoin;
        }
    }
}
