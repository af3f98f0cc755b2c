/*
 * One conversion record: diamonds, charmvalue and createtime, all kept as strings with getters
 * only.
 */
package com.belbenia.common.bean;

public class ConversionBean {
    private String diamonds;
    private String charmvalue;
    private String createtime;

    public String getDiamonds() {
        return diamonds;
    }

    public String getCharmvalue() {
        return charmvalue;
    }

    public String getCreatetime() {
        return createtime;
    }
}
