/*
 * Splits the reply into one list per pay kind, and each list is keyed by its field name as it
 * stands, such as fast_qq or weixin_alipay. Every list is created empty at construction, so a kind
 * the reply leaves out reads back as an empty list instead of null. The getters return the stored
 * lists themselves, not copies, so a caller that changes a returned list also changes this object.
 * Callers build their screen by reading each getter in turn; no getter depends on another.
 */
package com.lansanex.yiboapp.entify;

import com.lansanex.yiboapp.recharge.PayChildrenItem;

import java.util.ArrayList;

/**
 * The pay methods of /native/pay_methods.do, one list per kind: online, bank and the fast-pay
 * kinds (fast WeChat, fast2 Alipay, QQ, UnionPay QuickPass, Meituan, WeChat/Alipay, USDT, PayPal,
 * GoPay, OKPay, other).
 */
public class PayMethodResult {
    /**
     * The initial ArrayList is overwritten whenever the reply carries this key. An explicit null
     * in the reply can still leave the field null.
     */
    private ArrayList<PayChildrenItem> online = new ArrayList<>();
    private ArrayList<PayChildrenItem> bank = new ArrayList<>();
    private ArrayList<PayChildrenItem> fast = new ArrayList<>();
    private ArrayList<PayChildrenItem> fast2 = new ArrayList<>();
    private ArrayList<PayChildrenItem> fast_qq = new ArrayList<>();
    private ArrayList<PayChildrenItem> fast_ysf = new ArrayList<>();
    private ArrayList<PayChildrenItem> fast_meituan = new ArrayList<>();
    private ArrayList<PayChildrenItem> weixin_alipay = new ArrayList<>();
    private ArrayList<PayChildrenItem> fast_usdt = new ArrayList<>();
    private ArrayList<PayChildrenItem> fast_paypal = new ArrayList<>();
    private ArrayList<PayChildrenItem> fast_gopay = new ArrayList<>();
    private ArrayList<PayChildrenItem> fast_okpay = new ArrayList<>();
    private ArrayList<PayChildrenItem> fast_other = new ArrayList<>();
    /**
     * A plain flag with no list; it is false when the reply does not send it.
     */
    private boolean depositTutorialDevelop;

    public ArrayList<PayChildrenItem> getOnline() {
        return online;
    }

    public ArrayList<PayChildrenItem> getBank() {
        return bank;
    }

    public ArrayList<PayChildrenItem> getFast() {
        return fast;
    }

    public ArrayList<PayChildrenItem> getFast2() {
        return fast2;
    }

    public ArrayList<PayChildrenItem> getFast_qq() {
        return fast_qq;
    }

    public ArrayList<PayChildrenItem> getFast_ysf() {
        return fast_ysf;
    }

    public ArrayList<PayChildrenItem> getFast_meituan() {
        return fast_meituan;
    }

    public ArrayList<PayChildrenItem> getWeixin_alipay() {
        return weixin_alipay;
    }

    public ArrayList<PayChildrenItem> getFast_usdt() {
        return fast_usdt;
    }

    public ArrayList<PayChildrenItem> getFast_paypal() {
        return fast_paypal;
    }

    public ArrayList<PayChildrenItem> getFast_gopay() {
        return fast_gopay;
    }

    public ArrayList<PayChildrenItem> getFast_okpay() {
        return fast_okpay;
    }

    public ArrayList<PayChildrenItem> getFast_other() {
        return fast_other;
    }

    /**
     * Returns the flag as read from the reply; it is false when the reply lacks it.
     */
    public boolean isDepositTutorialDevelop() {
        return depositTutorialDevelop;
    }
}
