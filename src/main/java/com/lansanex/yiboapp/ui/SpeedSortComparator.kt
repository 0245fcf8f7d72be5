/*
 * Orders route-time pairs by their Long time in ascending order, so a 40 ms route sorts before a
 * 120 ms one.
 */
package com.lansanex.yiboapp.ui

import com.lansanex.yiboapp.entify.RouteResponse
import kotlin.comparisons.compareValues

internal class SpeedSortComparator : Comparator<Pair<RouteResponse, Long>> {
    override fun compare(o1: Pair<RouteResponse, Long>, o2: Pair<RouteResponse, Long>): Int {
        return compareValues(o1.second, o2.second)
    }
}
