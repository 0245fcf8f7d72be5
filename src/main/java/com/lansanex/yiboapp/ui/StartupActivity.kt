/*
 * Runs the app's start. It restores the saved route list and route, points the Urls globals at the
 * chosen or packaged address, then launches fetchAllRoute on the lifecycle scope. fetchAllRoute
 * and fetchSysConfig chain into the extension steps applyAllRouteList, fetchSysConfigBody and
 * fetchAllRouteResult. These share allRouteList, unavailableRouteList and routeSpeedList with this
 * class. An empty routeSpeedList marks the first pass, and later passes follow a failover. The
 * chain ends in gotoMain, which opens MainActivity and closes this screen.
 */
package com.lansanex.yiboapp.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.example.anuo.immodule.utils.SysConfig
import com.google.gson.Gson
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.entify.RouteResponse
import com.lansanex.yiboapp.extensions.isValidUrl
import com.lansanex.yiboapp.helper.ThemeHelper
import com.lansanex.yiboapp.network.HttpUtil
import com.lansanex.yiboapp.network.requestApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Launcher: picks a route (the fastest answering one unless the user saved one), loads the site
 * config on it, checks the app version and opens MainActivity. The steps live in the
 * StartupActivity*.kt, AllRouteListApplier.kt and RouteDelay*.kt files beside this one.
 */
class StartupActivity : AppCompatActivity() {
    val TAG: String = StartupActivity::class.java.simpleName

    lateinit var yiboPreference: YiboPreference
    lateinit var sysConfig: SysConfig

    /** Every known route, the initial route included; unset until a route list is known. */
    lateinit var allRouteList: List<RouteResponse>

    /** Base URLs that failed to deliver the config during this start. */
    val unavailableRouteList = mutableListOf<String>()

    /** Probed routes with their delay in ms, fastest first. */
    val routeSpeedList = mutableListOf<Pair<RouteResponse, Long>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        yiboPreference = YiboPreference.instance(this)
        initData()
    }

    private fun initData() {
        // The list saved by the last start stands in when the route list can't be fetched now.
        Gson().fromJson<ArrayList<RouteResponse>>(yiboPreference.allRouteList, StartupActivityInitData2().type)
            ?.takeIf { it.isNotEmpty() }?.let { allRouteList = it }
        // A route the user saved wins over the packaged domain and host.
        if (yiboPreference.chooseRoute.isNotEmpty()) {
            Urls.BASE_URL = yiboPreference.chooseRoute
            Urls.BASE_HOST_URL = yiboPreference.CHOOSE_HOST_URL
            // The route type is only assigned here when a route is saved; otherwise it keeps its
            // current value.
            Urls.APP_ROUTE_TYPE = yiboPreference.CHOOSE_ROUTE_TYPE
        } else {
            Urls.BASE_URL = yiboPreference.getPACKAGE_DOMAIN()
            Urls.BASE_HOST_URL = yiboPreference.getPACKAGE_HOST_URL()
        }
        // fetchAllRoute suspends, so it runs on the lifecycle scope and is cancelled if the
        // activity is destroyed.
        lifecycleScope.launch { fetchAllRoute() }
    }

    /**
     * Asks the current route for the route list. The first time, the list is applied (probe and
     * pick); after a failover it only verifies that the newly chosen route answers.
     */
    suspend fun fetchAllRoute() {
        // Read before the request, so the branches below follow the state at the time of the call.
        val firstPass = routeSpeedList.isEmpty()
        requestApi(isShowErrorMsg = false) { it.requestAllRouteList() }.ifSuccess {
            if (firstPass) applyAllRouteList(it) else fetchSysConfig()
        }.ifError {
            // On the first pass a failed list request still tries the config on the current route.
            // After a failover, a failure hands over to fetchAllRouteResult.
            if (firstPass) fetchSysConfig() else fetchAllRouteResult()
        }
    }

    fun fetchSysConfig() {
        HttpUtil.get(this, "/native/config.do", null, false) { result ->
            lifecycleScope.launch {
                // Empty content counts as a failure, so this route is handled like one that did
                // not answer.
                if (result.isSuccess && !result.content.isNullOrEmpty()) {
                    yiboPreference.setToken(result.accessToken)
                    // sysConfig is only assigned here, so processSysConfig must run after a
                    // successful fetch or the lateinit access throws.
                    sysConfig = Gson().fromJson(result.content, SysConfig::class.java)
                    yiboPreference.saveConfig(result.content)
                    fetchSysConfigBody()
                } else {
                    fetchAllRouteResult()
                }
            }
        }
    }

    /**
     * Saves the yjf mode and game version from the config, sets up the theme, then opens the main
     * screen.
     */
    fun processSysConfig() {
        yiboPreference.saveYjfMode(sysConfig.yjf)
        yiboPreference.saveGameVersion(sysConfig.version)
        ThemeHelper.init(this)
        gotoMain(false)
    }

    fun gotoMain(isAllRouteTried: Boolean) {
        MainActivity.createIntent(this, fromWelcome = true, isAllRouteTried = isAllRouteTried)
        // Finishing means Back from MainActivity does not return to the launcher.
        finish()
    }

    fun setRouteUrl(route: RouteResponse) {
        // The domain is used when it is a valid URL, otherwise the IP. The host is always the IP,
        // so a route with a blank domain uses its IP for both.
        Urls.BASE_URL = if (route.domain.isValidUrl()) route.domain else route.ip
        Urls.BASE_HOST_URL = route.ip
        Urls.APP_ROUTE_TYPE = route.routeType
    }

    /** Appends the initial route (the package's own domain) and keeps the list for route choosing. */
    fun addInitRoute(list: MutableList<RouteResponse>) {
        // The entry is added to the caller's own list, which is then kept by reference as
        // allRouteList.
        list.add(
            RouteResponse(
                createDatetime = Long.MAX_VALUE,
                domain = yiboPreference.getPACKAGE_DOMAIN(),
                ip = yiboPreference.getPACKAGE_HOST_URL(),
                name = "初始线路"
            )
        )
        allRouteList = list
        // Saved so the next start's initData can use this list when the route list cannot be
        // fetched.
        yiboPreference.allRouteList = Gson().toJson(list)
    }

    suspend fun checkRouteDelay(list: List<RouteResponse>): Unit = coroutineScope {
        // The explicit scope receiver calls the two-argument CoroutineScope extension.
        // coroutineScope returns only after every child coroutine started in it has completed.
        this.checkRouteDelay(list, this@StartupActivity)
    }
}
