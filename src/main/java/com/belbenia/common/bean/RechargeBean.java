package com.belbenia.common.bean;

/**
 * One recharge record: the diamonds bought, the money paid in yuan and the time.
 */
public class RechargeBean {
    private String diamonds;
    private String money;
    private String createtime;

    public String getDiamonds() {
        return diamonds;
    }

    public String getMoney() {
        return money;
    }

    public String getCreatetime() {
        return createtime;
    }
}
