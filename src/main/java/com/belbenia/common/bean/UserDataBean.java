/*
 * One user entry of SearchBean's user_data: id, lianghao, loginname, pic, sex and medal, all
 * strings. Here sex is a String, while RoomUserConModel keeps it as an int.
 */
package com.belbenia.common.bean;

public class UserDataBean {
    private String id;
    private String lianghao;
    private String loginname;
    private String pic;
    private String sex;
    private String medal;

    public String getId() {
        return id;
    }

    public String getLianghao() {
        return lianghao;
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

    public String getMedal() {
        return medal;
    }
}
