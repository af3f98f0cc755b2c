/*
 * Holds one box record as plain mutable fields, readable directly or through getters and setters
 * that share no state and need no call order. Several getters replace a null field with a default,
 * so callers can show or parse the value without a null check. The getters for id, userid,
 * createtime, type and status return the field unchanged.
 */
package com.belbenia.common.bean;

public class BaoBean {

    public String goodname;
    public String goodid;
    public String num;
    public String createtime;
    public String pic;
    public String id;
    /**
     * A primitive int, so a record whose status was never set reads 0, not null.
     */
    public int status;//0未匹配  1 已匹配
    public String userid;
    public String money;//快速购买 总金额
    public String moneytype;//1金币 2钻石 3魅力值
    public String type;//寶箱类型 Brush 刷屏包  Unite 联合包  calore 卡路里包

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getGoodname() {
        // Null becomes an empty string only in what this returns; the field itself stays null.
        return goodname == null ? "" : goodname;
    }

    public void setGoodname(String goodname) {
        this.goodname = goodname;
    }

    public String getGoodid() {
        // Unlike getGoodname, null maps to "0", so an unset goodid still parses as a number;
        // getNum and getMoneytype follow the same rule.
        return goodid == null ? "0" : goodid;
    }

    public void setGoodid(String goodid) {
        this.goodid = goodid;
    }

    public String getNum() {
        return num == null ? "0" : num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getPic() {

        return pic == null ? "" : pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getMoney() {
        return money==null?"":money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoneytype() {
        return moneytype==null?"0":moneytype;
    }

    public void setMoneytype(String moneytype) {
        this.moneytype = moneytype;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
