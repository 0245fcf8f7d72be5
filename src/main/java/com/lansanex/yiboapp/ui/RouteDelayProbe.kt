/*
 * Times one route with a server-time request and records the elapsed milliseconds from the finally
 * callback.
 */
package com.lansanex.yiboapp.ui

import com.lansanex.yiboapp.entify.RouteResponse
import com.lansanex.yiboapp.extensions.isValidUrl
import com.lansanex.yiboapp.network.requestApi

internal suspend fun probeRoute(route: RouteResponse, activity: StartupActivity) {
    val startTime = System.currentTimeMillis()
    // Uses the route's ip when its domain fails isValidUrl.
    requestApi("${if (route.domain.isValidUrl()) route.domain else route.ip}", false) {
        requestServerTime()
    }.finally {
        recordRouteSpeed(activity, route, startTime, it)
    }
}
