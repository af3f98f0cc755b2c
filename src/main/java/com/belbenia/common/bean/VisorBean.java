/*
 * One entry: gustid, gusttime, loginname, pic and sex, all strings and read-only here; gusttime
 * stays as text.
 */
package com.belbenia.common.bean;

public class VisorBean {
    private String gustid;
    private String gusttime;
    private String loginname;
    private String pic;
    private String sex;

    public String getGustid() {
        return gustid;
    }

    public String getGusttime() {
        return gusttime;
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
