/*
 * Carries a response read through Gson: a gift percentage, two counts, whether applying is
 * allowed, and minimum and upper money limits kept as text. Only minMoney has a setter, and every
 * other field is read-only from outside.
 */
package com.lansanex.yiboapp.entify;

import com.google.gson.annotations.SerializedName;

public class DCCheckResponse {
    @SerializedName("giftPercent")
    private double giftPercent;
    @SerializedName("count")
    private int count;
    @SerializedName("applyStatus")
    private boolean applyStatus; // 申请状态:true 可申请|false 不可申请
    @SerializedName("remainCount")
    private int remainCount;

    private String minMoney; // 赠送最小金额
    /**
     * Starts as a non-null value, and because it has no setter it changes only through reflection
     * such as Gson's.
     */
    private String moneyUpperLimit = "";

    public double getGiftPercent() {
        return giftPercent;
    }

    public int getCount() {
        return count;
    }

    public boolean isApplyStatus() {
        return applyStatus;
    }

    public int getRemainCount() {
        return remainCount;
    }

    public String getMinMoney(){
        return minMoney;
    }

    public void setMinMoney(String min){
        this.minMoney = min;
    }

    public String getMoneyUpperLimit() {
        return moneyUpperLimit;
    }
}
