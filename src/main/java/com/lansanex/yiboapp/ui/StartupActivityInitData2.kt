/*
 * Gson TypeToken for ArrayList<RouteResponse>, keeping the generic type for deserialization.
 */
package com.lansanex.yiboapp.ui

import com.google.gson.reflect.TypeToken
import com.lansanex.yiboapp.entify.RouteResponse

class StartupActivityInitData2 internal constructor() : TypeToken<ArrayList<RouteResponse>>()
