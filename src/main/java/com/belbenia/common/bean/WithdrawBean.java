package com.belbenia.common.bean;

/**
 * One withdrawal record: the charm value withdrawn, the time, and status "1" once paid out
 * (anything else is still under review).
 */
public class WithdrawBean {
    private String money;
    private String status;
    private String createtime;

    public String getMoney() {
        return money;
    }

    public String getStatus() {
        return status;
    }

    public String getCreatetime() {
        return createtime;
    }
}
