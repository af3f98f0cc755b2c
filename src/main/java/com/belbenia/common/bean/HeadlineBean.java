/*
 * One headline entry: an int id plus loginname, pic, count and money strings. Only id is numeric,
 * so money needs parsing.
 */
package com.belbenia.common.bean;

public class HeadlineBean {
    private int id;
    private String loginname;
    private String pic;
    private String count;
    private String money;

    public int getId() {
        return id;
    }

    public String getLoginname() {
        return loginname;
    }

    public String getPic() {
        return pic;
    }

    public String getCount() {
        return count;
    }

    public String getMoney() {
        return money;
    }
}
