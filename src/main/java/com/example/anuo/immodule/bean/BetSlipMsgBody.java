/*
 * Carries a shared bet slip as two lists, filled by the setters and read back by the getters with
 * no copying or checks. Each list stays null until it is set.
 */
package com.example.anuo.immodule.bean;

import com.example.anuo.immodule.bean.base.BetInfo;

import java.util.List;

/** A bet slip shared to the chat room: the bets and their orders. */
public class BetSlipMsgBody {
    private List<BetInfo> betInfos;
    private List<ShareOrderBean> orders;

    public List<BetInfo> getBetInfos() {
        return betInfos;
    }

    public void setBetInfos(List<BetInfo> betInfos) {
        this.betInfos = betInfos;
    }

    public List<ShareOrderBean> getOrders() {
        return orders;
    }

    public void setOrders(List<ShareOrderBean> orders) {
        this.orders = orders;
    }
}
