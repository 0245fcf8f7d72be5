/*
 * Models a set of payment channels: the outer class holds a list of OnlineListBean entries, and
 * each entry stores one channel's names, codes, icon, URL, remarks, amount limits, flags and
 * tutorial links. No method computes anything; every accessor reads or writes one field directly.
 * Lists pass by reference in both directions, so a caller that edits a list it received or
 * supplied also edits the object's state. A few fields start with non-zero or non-null defaults,
 * which hold until a setter or deserializer replaces them.
 */
package com.lansanex.yiboapp.entify;

import com.lansanex.yiboapp.recharge.TutorialUrlItem;

import java.util.ArrayList;
import java.util.List;

public class PayWayNewChannel {

    /**
     * Null until setOnlineList is called; nothing here creates an empty list, so callers iterating
     * it must handle null.
     */
    private List<OnlineListBean> onlineList;

    public List<OnlineListBean> getOnlineList() {
        return onlineList;
    }

    public void setOnlineList(List<OnlineListBean> onlineList) {
        this.onlineList = onlineList;
    }

    /**
     * Plain mutable holder; fields without initializers start as null, 0 or false, while
     * isOnlyShowIcon, thirdWallet, pendingOrder and tutorialUrl have explicit starting values.
     */
    public static class OnlineListBean {

        private String alterNative;
        private String bankList;
        /**
         * fixedAmount is text while isFixedAmount is an int flag; nothing here parses the text or
         * ties it to the flag.
         */
        private String fixedAmount;
        private String icon;
        private int id;
        private int isFixedAmount;
        /**
         * Starts at 1 rather than 0, so an entry whose setter is never called reports 1 from
         * getIsOnlyShowIcon.
         */
        private int isOnlyShowIcon = 1;
        private String payAlias;
        private String payName;
        private String payPlatformCode;
        private String payType;
        private String url;
        private String appRemark;
        /**
         * Stored as one string, like bankList; this class does no splitting or parsing of either.
         */
        private String groupIds;
        private int limitType;
        private String pcRemark;
        private String proxyConfig;
        private int systemType;
        private boolean thirdWallet = false;
        private String wapRemark;
        private int sortNo;
        /**
         * Has no initializer, so it starts false; the getter is isSelected and the setter
         * setSelected, the JavaBean naming for a boolean field.
         */
        private boolean isSelected;
        private boolean pendingOrder = false; // 是否是三方支付的挂单
        /**
         * max and min are floats that start at 0; setMin and setMax are independent and no check
         * keeps min at or below max.
         */
        private float max;
        private float min;
        /**
         * Holds a single address while tutorialUrls holds a list; the two are stored separately
         * and nothing keeps them consistent.
         */
        private String tutorialUrl = ""; // 支付教程网址
        /**
         * No initializer, so getTutorialUrls returns null until a list is set.
         */
        private ArrayList<TutorialUrlItem> tutorialUrls;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
        /**
         * A float stores a value such as 0.1 only approximately, so exact comparisons against
         * entered amounts can differ by a tiny fraction.
         */
        public float getMax() {
            return max;
        }

        public void setMax(float max) {
            this.max = max;
        }

        public float getMin() {
            return min;
        }

        public void setMin(float min) {
            this.min = min;
        }

        public String getAlterNative() {
            return alterNative;
        }

        public void setAlterNative(String alterNative) {
            this.alterNative = alterNative;
        }

        public String getBankList() {
            return bankList;
        }

        public void setBankList(String bankList) {
            this.bankList = bankList;
        }

        public String getFixedAmount() {
            return fixedAmount;
        }

        public void setFixedAmount(String fixedAmount) {
            this.fixedAmount = fixedAmount;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Returns the raw int; this class attaches no meaning to particular values.
         */
        public int getIsFixedAmount() {
            return isFixedAmount;
        }

        public void setIsFixedAmount(int isFixedAmount) {
            this.isFixedAmount = isFixedAmount;
        }

        public int getIsOnlyShowIcon() {
            return isOnlyShowIcon;
        }

        public void setIsOnlyShowIcon(int isOnlyShowIcon) {
            this.isOnlyShowIcon = isOnlyShowIcon;
        }

        public String getPayAlias() {
            return payAlias;
        }

        public void setPayAlias(String payAlias) {
            this.payAlias = payAlias;
        }

        public String getPayName() {
            return payName;
        }

        public void setPayName(String payName) {
            this.payName = payName;
        }

        public String getPayPlatformCode() {
            return payPlatformCode;
        }

        public void setPayPlatformCode(String payPlatformCode) {
            this.payPlatformCode = payPlatformCode;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getAppRemark() {
            return appRemark;
        }

        public void setAppRemark(String appRemark) {
            this.appRemark = appRemark;
        }

        public String getGroupIds() {
            return groupIds;
        }

        public void setGroupIds(String groupIds) {
            this.groupIds = groupIds;
        }

        public int getLimitType() {
            return limitType;
        }

        public void setLimitType(int limitType) {
            this.limitType = limitType;
        }

        public String getPcRemark() {
            return pcRemark;
        }

        public void setPcRemark(String pcRemark) {
            this.pcRemark = pcRemark;
        }

        public String getProxyConfig() {
            return proxyConfig;
        }

        public void setProxyConfig(String proxyConfig) {
            this.proxyConfig = proxyConfig;
        }

        public int getSystemType() {
            return systemType;
        }

        public void setSystemType(int systemType) {
            this.systemType = systemType;
        }

        public boolean isThirdWallet() {
            return thirdWallet;
        }

        public void setThirdWallet(boolean thirdWallet) {
            this.thirdWallet = thirdWallet;
        }

        public String getWapRemark() {
            return wapRemark;
        }

        public void setWapRemark(String wapRemark) {
            this.wapRemark = wapRemark;
        }

        public int getSortNo() {
            return sortNo;
        }

        public void setSortNo(int sortNo) {
            this.sortNo = sortNo;
        }

        public boolean isPendingOrder() {
            return pendingOrder;
        }

        public void setPendingOrder(boolean pendingOrder) {
            this.pendingOrder = pendingOrder;
        }

        public String getTutorialUrl() {
            return tutorialUrl;
        }

        public void setTutorialUrl(String tutorialUrl) {
            this.tutorialUrl = tutorialUrl;
        }

        /**
         * Returns the stored list itself, so adding or removing items through it changes this
         * entry.
         */
        public ArrayList<TutorialUrlItem> getTutorialUrls() {
            return tutorialUrls;
        }

        /**
         * Keeps the caller's list rather than a copy; later changes made by the caller show up
         * here.
         */
        public void setTutorialUrls(ArrayList<TutorialUrlItem> tutorialUrls) {
            this.tutorialUrls = tutorialUrls;
        }
    }
}
