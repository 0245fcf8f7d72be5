/*
 * Suspend wrapper that returns ApiService's getAllRouteList result as the raw Retrofit Response.
 */
package com.lansanex.yiboapp.ui

import com.lansanex.yiboapp.entify.RouteResponse
import com.lansanex.yiboapp.entify.base.ApiResponseWrapper
import com.lansanex.yiboapp.network.ApiService
import retrofit2.Response

suspend fun ApiService.requestAllRouteList(): Response<ApiResponseWrapper<List<RouteResponse>>> {
    return getAllRouteList()
}
