/*
 * Holds the current server base address, host and route type as mutable globals that
 * chooseRouteUrl rewrites. It also keeps relative page paths to append to the base and builds
 * request headers.
 */
package com.lansanex.yiboapp.data

import android.content.Context
import com.blankj.utilcode.util.Utils

/**
 * The server's addresses. BASE_URL starts at the initial route (YiboPreference); route choice
 * changes it.
 */
object Urls {
    @JvmField
    var BASE_URL: String = YiboPreference.instance(Utils.getApp()).getPACKAGE_DOMAIN()

    @JvmField
    var BASE_HOST_URL: String = YiboPreference.instance(Utils.getApp()).getPACKAGE_HOST_URL()

    @JvmField
    var APP_ROUTE_TYPE: Int = 0

    const val HELP_CENTER_URL = "/m/v2/index.do#/help_center"
    const val TREASURE_URL = "/m/v2/index.do#/treasure"
    const val DRAGON_BOAT = "/m/v2/index.do#/dragon_boat"
    const val HUA_YI_HUA_URL = "/m/v2/index.do#/hua_yi_hua"
    const val FIRST_RECHARGE_REFUND_URL = "/m/v2/index.do#/first_recharge_refund"

    /** Headers for pages of the app's server: the session cookie once there is a token. */
    @JvmStatic
    fun getHeader(context: Context, withSession: Boolean): Map<String, String> {
        val headers = HashMap<String, String>()
        val token = YiboPreference.instance(context).token
        // No Cookie header is sent when withSession is false or the token is empty, as it is after
        // clearSession.
        if (withSession && token.isNotEmpty()) headers["Cookie"] = "SESSION=$token"
        return headers
    }
}
