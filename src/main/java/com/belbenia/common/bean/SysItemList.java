/*
 * One entry with pic, message and createtime, all strings; createtime is kept as given, not
 * parsed.
 */
package com.belbenia.common.bean;

public class SysItemList {
    private String pic;
    private String message;
    private String createtime;

    public String getPic() {
        return pic;
    }

    public String getMessage() {
        return message;
    }

    public String getCreatetime() {
        return createtime;
    }
}
