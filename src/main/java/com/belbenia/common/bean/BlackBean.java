/*
 * Each entry carries two identifiers, id and otheruserid, alongside loginname, pic and sex. All
 * five are strings, read through getters only.
 */
package com.belbenia.common.bean;

public class BlackBean {
    private String id;
    private String otheruserid;
    private String loginname;
    private String pic;
    private String sex;

    public String getId() {
        return id;
    }

    public String getOtheruserid() {
        return otheruserid;
    }

    public String getLoginname() {
        return loginname;
    }

    public String getPic() {
        return pic;
    }

    public String getSex() {
        return sex;
    }
}
