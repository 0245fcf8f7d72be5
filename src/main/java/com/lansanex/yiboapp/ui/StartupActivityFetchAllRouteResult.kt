/*
 * Chooses the next route to try at startup. Entries in routeSpeedList win if neither their domain
 * nor their ip is in unavailableRouteList or equals the backup route. Otherwise the backup route
 * from allRouteList is used if it is not yet marked unavailable, and anything else ends in
 * gotoMain(true).
 */
package com.lansanex.yiboapp.ui

import com.lansanex.yiboapp.data.Urls

private const val STARTUP_BACKUP_ROUTE = "https://startup-route.example:59789"

suspend fun StartupActivity.fetchAllRouteResult() {
    // allRouteList is lateinit; an uninitialized list counts as no routes
    runCatching { allRouteList }.getOrNull()?.let { list ->
        if (list.isEmpty()) {
            gotoMain(true)
            return
        }
        // BASE_URL is added on every call, so the filters below always exclude it.
        unavailableRouteList.add(Urls.BASE_URL)
        // checkRouteDelay runs only while routeSpeedList is empty, so later calls reuse the
        // entries already there.
        if (routeSpeedList.isEmpty()) {
            checkRouteDelay(list)
        }
        // The list keeps routeSpeedList's order, so the first remaining entry is the one chosen.
        val availableRoute = routeSpeedList.filter {
            !unavailableRouteList.contains(it.first.domain) && it.first.domain != STARTUP_BACKUP_ROUTE
        }.filter { !unavailableRouteList.contains(it.first.ip) && it.first.ip != STARTUP_BACKUP_ROUTE }
        if (availableRoute.isEmpty()) {
            val startupBackupRoute = list.firstOrNull { it.domain == STARTUP_BACKUP_ROUTE }
            startupBackupRoute?.let {
                // When the backup is already marked unavailable, no candidate is left.
                if (unavailableRouteList.contains(startupBackupRoute.domain)) {
                    gotoMain(true)
                } else {
                    setRouteUrl(startupBackupRoute)
                    // 也走一遍路线去接口验证
                    fetchAllRoute()
                }
            } ?: gotoMain(true)
        } else {
            setRouteUrl(availableRoute[0].first)
            fetchAllRoute()
        }
    } ?: gotoMain(true)

}
