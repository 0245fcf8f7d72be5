/*
 * Each kind pairs a type number with a display name. Both static lookups scan values in
 * declaration order and return the first match, or null when nothing matches.
 */
package com.lansanex.yiboapp.ui.vipcenter.rechargeonline;

/**
 * The fast pay kinds: the display name of a pay group and the type number that
 * RechargeWechatOrAlipayActivity receives for it.
 */
public enum PayType {
    WECHAT(1, "微信"),
    ALIPAY(2, "支付宝"),
    QQ(3, "QQ"),
    YUNSHANFU(4, "云闪付"),
    MEITUAN(5, "美团"),
    WEIXIN_ALIPAY(6, "微信支付宝"),
    USDT(7, "USDT"),
    PAYPAL(8, "PayPal"),
    GOPAY(9, "GoPay"),
    OKPAY(10, "OKPay"),
    OTHER(11, "其他");

    private final int type;
    private final String name;

    PayType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns null for a name that is none of the kinds.
     */
    public static PayType fromName(String name) {
        for (PayType payType : values()) {
            if (payType.name.equalsIgnoreCase(name)) {
                return payType;
            }
        }
        return null;
    }

    /**
     * A number outside 1 to 11 gives null, which callers must handle. For example, 7 gives USDT.
     */
    public static PayType fromType(int type) {
        for (PayType payType : values()) {
            if (payType.type == type) {
                return payType;
            }
        }
        return null;
    }
}
