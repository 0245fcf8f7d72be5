/*
 * Probes every non-default route concurrently and waits for all probes. It then sorts the
 * activity's shared routeSpeedList so the shortest recorded time comes first.
 */
package com.lansanex.yiboapp.ui

import com.lansanex.yiboapp.entify.RouteResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.checkRouteDelay(
    allRouteList: List<RouteResponse>,
    activity: StartupActivity
) {
    // Probe every route except the built-in default one in parallel
    val jobs = allRouteList
        .filter { it.domain != "https://default-route.example:59789" }
        .map { async { probeRoute(it, activity) } }
    jobs.awaitAll()
    // Sorting only has an effect with two or more entries.
    if (activity.routeSpeedList.size > 1) {
        activity.routeSpeedList.sortWith(SpeedSortComparator())
    }
}
