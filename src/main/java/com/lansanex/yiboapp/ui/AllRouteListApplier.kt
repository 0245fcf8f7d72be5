/*
 * Applies the fetched route list at startup: it clears the unavailable list, registers the routes
 * and measures their delay. It then either switches to the fastest measured route or copies the
 * saved route into Urls. Every path ends by calling fetchSysConfig.
 */
package com.lansanex.yiboapp.ui

import android.util.Log
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.entify.RouteResponse
import com.lansanex.yiboapp.entify.base.ApiResponseWrapper

suspend fun StartupActivity.applyAllRouteList(wrapper: ApiResponseWrapper<List<RouteResponse>>) {
    unavailableRouteList.clear()

    val allRouteList = ArrayList<RouteResponse>()
    // Any exception while copying content is logged and leaves the list empty, which sends control
    // to the fallback branch below.
    try {
        allRouteList.addAll(wrapper.content)
    } catch (e: Exception) {
        Log.e(TAG, "获取备用线路错误: ${e.message}")
    }

    if (allRouteList.isEmpty()) {
        addInitRoute(ArrayList())
        fetchSysConfig()
        return
    }

    addInitRoute(allRouteList)
    checkRouteDelay(allRouteList)
    // Switch to the fastest route unless the user picked a non-default one
    if (routeSpeedList.isNotEmpty()) {
        val useFastestRoute = yiboPreference.chooseRoute.isEmpty() ||
                yiboPreference.chooseRoute == "https://default-route.example:59789"
        if (useFastestRoute) {
            val firstRoute = routeSpeedList.first().first
            setRouteUrl(firstRoute)
            fetchSysConfig()
            return
        }
    }
    Urls.BASE_URL = yiboPreference.chooseRoute
    Urls.BASE_HOST_URL = yiboPreference.CHOOSE_HOST_URL
    Urls.APP_ROUTE_TYPE = yiboPreference.CHOOSE_ROUTE_TYPE
    fetchSysConfig()
}
