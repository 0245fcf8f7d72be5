/*
 * Gson type token that keeps the ArrayList<RouteResponse> element type for parsing.
 */
package com.lansanex.yiboapp.ui

import com.google.gson.reflect.TypeToken
import com.lansanex.yiboapp.entify.RouteResponse

class RouteResponseListToken : TypeToken<ArrayList<RouteResponse>>()
