/*
 * Holds one shared order's bet money and order id as strings, set and read through plain
 * accessors; BetSlipMsgBody keeps a list of these.
 */
package com.example.anuo.immodule.bean;

public class ShareOrderBean {
    private String betMoney;
    private String orderId;

    public String getBetMoney() {
        return betMoney;
    }

    public void setBetMoney(String betMoney) {
        this.betMoney = betMoney;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
