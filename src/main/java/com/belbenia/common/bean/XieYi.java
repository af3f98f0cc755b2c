/*
 * Holds 28 private fields, a mix of Strings, ints and doubles, and each is reached only through
 * its own getter and setter, which return or assign the value with no checks. No constructor is
 * declared, so Java supplies a no-argument one. A new instance therefore has null Strings and zero
 * numbers until the setters run.
 */
package com.belbenia.common.bean;

public class XieYi {

    /**
     * Typed as String, so a caller that wants a number must parse it and cope with null or
     * non-numeric text.
     */
    private String count;
    /**
     * An int here, while UserBean.id is a long, so the two cannot be exchanged without a cast, and
     * a narrowing cast can overflow.
     */
    private int id;
    private String mandatory;
    private String mountpack;
    private String phone;
    private String specialeffects;
    private String useragreement;
    private String anchorprotocol;
    /**
     * The six double fields (beiyongjia, extraction, highest, minimum, withdrawalratio and
     * zadanxiao) hold binary floating-point values. A decimal such as 0.1 is therefore stored as
     * its nearest double, and sums can drift slightly; nothing here rounds them.
     */
    private double beiyongjia;
    private int edition;
    private String exchangeagreement;
    private double extraction;
    private int headline;
    /**
     * highest and minimum are independent fields, and nothing in this class compares one with the
     * other.
     */
    private double highest;
    private String houseagreement;
    private double minimum;
    private String pictureprefix;
    private String privacyprotocol;
    private String qq;
    private String rankinglistnum;
    private String rechargeagreement;
    /**
     * Held as a String, like count and rankinglistnum, so any number it carries has to be parsed
     * by the caller.
     */
    private String refreshfrequency;
    private String singeragreement;
    /**
     * subordinatereward and superreward are ints, so an unset instance reports 0 for each, never
     * null.
     */
    private int subordinatereward;
    private int superreward;
    /**
     * An int here but a String in WithList, so moving a value between the two classes needs an
     * explicit conversion, and non-numeric text from WithList would fail to parse.
     */
    private int tixian;
    private double withdrawalratio;
    private double zadanxiao;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMandatory() {
        return mandatory;
    }

    public void setMandatory(String mandatory) {
        this.mandatory = mandatory;
    }

    public String getMountpack() {
        return mountpack;
    }

    public void setMountpack(String mountpack) {
        this.mountpack = mountpack;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSpecialeffects() {
        return specialeffects;
    }

    public void setSpecialeffects(String specialeffects) {
        this.specialeffects = specialeffects;
    }

    public String getUseragreement() {
        return useragreement;
    }

    public void setUseragreement(String useragreement) {
        this.useragreement = useragreement;
    }

    public String getAnchorprotocol() {
        return anchorprotocol;
    }

    public void setAnchorprotocol(String anchorprotocol) {
        this.anchorprotocol = anchorprotocol;
    }

    public double getBeiyongjia() {
        return beiyongjia;
    }

    public void setBeiyongjia(double beiyongjia) {
        this.beiyongjia = beiyongjia;
    }

    public int getEdition() {
        return edition;
    }

    /**
     * edition is an int here, as in UserBean, but neither class reads or compares the other's
     * value.
     */
    public void setEdition(int edition) {
        this.edition = edition;
    }

    public String getExchangeagreement() {
        return exchangeagreement;
    }

    public void setExchangeagreement(String exchangeagreement) {
        this.exchangeagreement = exchangeagreement;
    }

    public double getExtraction() {
        return extraction;
    }

    public void setExtraction(double extraction) {
        this.extraction = extraction;
    }

    public int getHeadline() {
        return headline;
    }

    public void setHeadline(int headline) {
        this.headline = headline;
    }

    public double getHighest() {
        return highest;
    }

    public void setHighest(double highest) {
        this.highest = highest;
    }

    public String getHouseagreement() {
        return houseagreement;
    }

    public void setHouseagreement(String houseagreement) {
        this.houseagreement = houseagreement;
    }

    public double getMinimum() {
        return minimum;
    }

    public void setMinimum(double minimum) {
        this.minimum = minimum;
    }

    public String getPictureprefix() {
        return pictureprefix;
    }

    public void setPictureprefix(String pictureprefix) {
        this.pictureprefix = pictureprefix;
    }

    public String getPrivacyprotocol() {
        return privacyprotocol;
    }

    public void setPrivacyprotocol(String privacyprotocol) {
        this.privacyprotocol = privacyprotocol;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getRankinglistnum() {
        return rankinglistnum;
    }

    public void setRankinglistnum(String rankinglistnum) {
        this.rankinglistnum = rankinglistnum;
    }

    public String getRechargeagreement() {
        return rechargeagreement;
    }

    public void setRechargeagreement(String rechargeagreement) {
        this.rechargeagreement = rechargeagreement;
    }

    public String getRefreshfrequency() {
        return refreshfrequency;
    }

    public void setRefreshfrequency(String refreshfrequency) {
        this.refreshfrequency = refreshfrequency;
    }

    public String getSingeragreement() {
        return singeragreement;
    }

    public void setSingeragreement(String singeragreement) {
        this.singeragreement = singeragreement;
    }

    public int getSubordinatereward() {
        return subordinatereward;
    }

    public void setSubordinatereward(int subordinatereward) {
        this.subordinatereward = subordinatereward;
    }

    public int getSuperreward() {
        return superreward;
    }

    public void setSuperreward(int superreward) {
        this.superreward = superreward;
    }

    public int getTixian() {
        return tixian;
    }

    public void setTixian(int tixian) {
        this.tixian = tixian;
    }

    public double getWithdrawalratio() {
        return withdrawalratio;
    }

    public void setWithdrawalratio(double withdrawalratio) {
        this.withdrawalratio = withdrawalratio;
    }

    public double getZadanxiao() {
        return zadanxiao;
    }

    /**
     * Stores the argument as it is, like every setter here; even NaN or an infinite double is
     * accepted.
     */
    public void setZadanxiao(double zadanxiao) {
        this.zadanxiao = zadanxiao;
    }
}
