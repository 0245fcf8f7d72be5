/*
 * Appends the route, paired with the milliseconds elapsed since startTime, to the activity's
 * shared routeSpeedList; for example, a start of 1000 and a current time of 1250 records 250.
 */
package com.lansanex.yiboapp.ui

import com.lansanex.yiboapp.entify.RouteResponse
import com.lansanex.yiboapp.entify.ServerTimeResponse
import com.lansanex.yiboapp.entify.base.ApiResponseWrapper

internal fun recordRouteSpeed(
    activity: StartupActivity,
    route: RouteResponse,
    startTime: Long,
    wrapper: ApiResponseWrapper<ServerTimeResponse>?
) {
    val duration = System.currentTimeMillis() - startTime
    activity.routeSpeedList.add(Pair(route, duration))
}
