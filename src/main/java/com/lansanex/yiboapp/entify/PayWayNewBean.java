/*
 * Holds the reply in three parts. online and bank are flat lists of PayChildrenItem, while fast is
 * a list of FastBean groups, each with its own PayGroup and items. Unlike PayMethodResult, none of
 * the lists is set up at construction.
 */
package com.lansanex.yiboapp.entify;

import com.lansanex.yiboapp.recharge.PayChildrenItem;
import com.lansanex.yiboapp.recharge.PayGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The grouped pay methods of /native/pay_methods_v2.do, as the legacy recharge screen reads them
 * (the V3 screen reads the same reply as RechargePayMethodResponse).
 */
public class PayWayNewBean {
    /**
     * There is no initial value, so getOnline, getBank and getFast return null when the reply
     * lacks that key; check them before iterating.
     */
    private ArrayList<PayChildrenItem> online;
    private ArrayList<PayChildrenItem> bank;
    private List<FastBean> fast;
    private boolean depositTutorialDevelop;

    public ArrayList<PayChildrenItem> getOnline() {
        return online;
    }

    public ArrayList<PayChildrenItem> getBank() {
        return bank;
    }

    public List<FastBean> getFast() {
        return fast;
    }

    public boolean isDepositTutorialDevelop() {
        return depositTutorialDevelop;
    }

    /**
     * A group of fast-pay accounts.
     */
    public static class FastBean {
        /**
         * Pairs a group header with its child accounts. Both are null until the reply fills them.
         */
        private PayGroup payGroup;
        private ArrayList<PayChildrenItem> payChildren;

        public PayGroup getPayGroup() {
            return payGroup;
        }

        public ArrayList<PayChildrenItem> getPayChildren() {
            return payChildren;
        }
    }
}
