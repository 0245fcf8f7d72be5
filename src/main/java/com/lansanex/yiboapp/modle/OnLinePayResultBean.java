/*
 * A read-only reply object. Every field is a String with only a getter, so each one is null unless
 * the reply set it, and amounts such as payAmount stay as text. Callers read url, returnType and
 * form_method to decide how to open the payment, and the order fields to show or pass on the
 * order.
 */
package com.lansanex.yiboapp.modle;

/**
 * Reply to an online pay request: where to go (url, opened per returnType and form_method) and the
 * order it made.
 */
public class OnLinePayResultBean {
    private String url;
    private String returnType;
    private String form_method;
    private String orderId;
    private String orderTime;
    private String payName;
    private String payType;
    private String payAmount;
    /**
     * flag is kept as text and is not interpreted here.
     */
    private String flag;

    public String getUrl() {
        return url;
    }

    public String getReturnType() {
        return returnType;
    }

    public String getForm_method() {
        return form_method;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getPayName() {
        return payName;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getFlag() {
        return flag;
    }
}
