/*
 * There is no initial value or setter, so getOnlineList returns null unless the reply set it.
 */
package com.lansanex.yiboapp.entify;

import java.util.List;

/**
 * The online pay types of /userCenter/finance/depositListWap.do (payCode online).
 */
public class PayWayXinBean {
    private List<String> onlineList;

    public List<String> getOnlineList() {
        return onlineList;
    }
}
