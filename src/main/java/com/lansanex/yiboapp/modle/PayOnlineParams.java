/*
 * A write-only holder: it has setters but no getters, so its values leave it only through
 * reflection, such as the JSON serializer reading its private fields. Every field is a String and
 * stays null until its setter runs. Depending on the serializer, a field that was never set is
 * sent as null or left out. The field names are the keys of the posted object, so renaming a field
 * changes what is sent.
 */
package com.lansanex.yiboapp.modle;

/**
 * The order data posted, as JSON, to the QR-code pay redirect.
 */
public class PayOnlineParams {
    private String rechargeSubmitFormData;
    private String rechargeSubmitOrderId;
    private String rechargeSubmitOrderTime;
    private String rechargeSubmitPayName;
    private String rechargeSubmitPayType;
    private String rechargeSubmitPayAmount;
    private String rechargeSubmitPayFlag;

    public void setRechargeSubmitFormData(String rechargeSubmitFormData) {
        this.rechargeSubmitFormData = rechargeSubmitFormData;
    }

    public void setRechargeSubmitOrderId(String rechargeSubmitOrderId) {
        this.rechargeSubmitOrderId = rechargeSubmitOrderId;
    }

    public void setRechargeSubmitOrderTime(String rechargeSubmitOrderTime) {
        this.rechargeSubmitOrderTime = rechargeSubmitOrderTime;
    }

    public void setRechargeSubmitPayName(String rechargeSubmitPayName) {
        this.rechargeSubmitPayName = rechargeSubmitPayName;
    }

    public void setRechargeSubmitPayType(String rechargeSubmitPayType) {
        this.rechargeSubmitPayType = rechargeSubmitPayType;
    }

    public void setRechargeSubmitPayAmount(String rechargeSubmitPayAmount) {
        this.rechargeSubmitPayAmount = rechargeSubmitPayAmount;
    }

    public void setRechargeSubmitPayFlag(String rechargeSubmitPayFlag) {
        this.rechargeSubmitPayFlag = rechargeSubmitPayFlag;
    }
}
