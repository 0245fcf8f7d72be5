/*
 * A read-only view of one channel. Every field is private and has only a getter, so values come in
 * only when the reply is read. Fields the reply leaves out keep Java defaults: 0, false or null.
 */
package com.lansanex.yiboapp.entify;

/**
 * One online pay channel (/m/recharge/getOnlinePayById.do): its amount range, how amounts are
 * entered (isFixedAmount 1 free input; otherwise fixedAmount holds the choices, split on "," when
 * 3 and on "!" else), the remark and, for a third-party wallet, its platform code.
 */
public class PayChannelDetailsBean {
    /**
     * min and max are 0.0 when missing, so a reply without a range gives the range 0 to 0.
     */
    private double min;
    private double max;
    private int isFixedAmount;
    private String fixedAmount;
    private String appRemark;
    /**
     * isThirdWallet returns false when the reply lacks the flag; payPlatformCode is then usually
     * null.
     */
    private boolean thirdWallet;
    private String payPlatformCode;
    private String payName;

    public double getMin() {
        return min;
    }

    public double getMax() {
        return max;
    }

    public int getIsFixedAmount() {
        return isFixedAmount;
    }

    public String getFixedAmount() {
        return fixedAmount;
    }

    public String getAppRemark() {
        return appRemark;
    }

    public boolean isThirdWallet() {
        return thirdWallet;
    }

    public String getPayPlatformCode() {
        return payPlatformCode;
    }

    public String getPayName() {
        return payName;
    }
}
