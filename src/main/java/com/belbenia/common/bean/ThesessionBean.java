/*
 * One conversation row: id, name, recipientPic, msg, sendtime and recipientCode, all strings,
 * assigned only from outside the class.
 */
package com.belbenia.common.bean;

public class ThesessionBean {
    private String id;
    private String name;
    private String recipientPic;
    private String msg;
    /**
     * sendtime is kept as text as received, so ordering rows by it needs parsing first.
     */
    private String sendtime;
    // the other user's chat account (their code), to open the private chat
    private String recipientCode;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRecipientPic() {
        return recipientPic;
    }

    public String getMsg() {
        return msg;
    }

    public String getSendtime() {
        return sendtime;
    }

    public String getRecipientCode() {
        return recipientCode;
    }
}
