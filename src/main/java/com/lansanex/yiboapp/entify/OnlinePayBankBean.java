/*
 * There is no setter, so getBankList returns null unless the reply filled bankList.
 */
package com.lansanex.yiboapp.entify;

import java.util.List;

/**
 * The banks of an online pay type (/onlinePay/getBankListByOther.do).
 */
public class OnlinePayBankBean {
    private List<String> bankList;

    public List<String> getBankList() {
        return bankList;
    }
}
