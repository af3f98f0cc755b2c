/*
 * Holds four agreement strings (user agreement, privacy protocol, recharge and exchange), each
 * read through a getter, with none settable here.
 */
package com.belbenia.common.bean;

public class AgreementBean {
    private String useragreement;
    private String privacyprotocol;
    private String rechargeagreement;
    private String exchangeagreement;

    public String getUseragreement() {
        return useragreement;
    }

    public String getPrivacyprotocol() {
        return privacyprotocol;
    }

    public String getRechargeagreement() {
        return rechargeagreement;
    }

    public String getExchangeagreement() {
        return exchangeagreement;
    }
}
