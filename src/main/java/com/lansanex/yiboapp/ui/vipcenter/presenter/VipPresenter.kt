/*
 * Both requests go through HttpUtil.get and report back only on success. On success they first
 * store the returned access token, then hand parsed data to the VipCenterCommonView. Failures are
 * dropped without touching the view. Message rows are read from the reply's rows array into the
 * private Mail shape, so only title, message and status are used.
 */
package com.lansanex.yiboapp.ui.vipcenter.presenter

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.entify.VipCenterLevelBean
import com.lansanex.yiboapp.interfaces.VipCenterCommonView
import com.lansanex.yiboapp.modle.vipcenter.EmailBean
import com.lansanex.yiboapp.network.ApiParams
import com.lansanex.yiboapp.network.HttpUtil

/**
 * The member centre's requests: the level progress and the unread station messages.
 */
class VipPresenter(private val view: VipCenterCommonView, private val context: Context) {

    /**
     * Only the three fields needed by the unread filter and by EmailBean are read from each row.
     */
    private class Mail(val title: String = "", val message: String? = null, val status: Int = 0)

    /** Shows the unread station messages (status 1), if there are any. */
    fun fetchEmailData() {
        /**
         * A logged-out user makes no request at all.
         */
        if (!YiboPreference.instance(context).isLogin) return
        val params = ApiParams()
        /**
         * Only the first page of 20 rows is requested, so unread messages beyond it are never
         * shown.
         */
        params.put("pageNumber", 1)
        params.put("pageSize", 20)
        HttpUtil.get(context, "/native/msg_list.do", params, false) { result ->
            if (!result.isSuccess) return@get
            YiboPreference.instance(context).setToken(result.accessToken)
            // A reply without a rows member ends the callback quietly.
            val rows = JsonParser.parseString(result.content).asJsonObject.get("rows") ?: return@get
            val unread = Gson().fromJson<List<Mail>>(rows, object : TypeToken<List<Mail>>() {}.type)
                .orEmpty().filter { it.status == 1 }
            if (unread.isNotEmpty()) view.getStationMessages(unread.map { EmailBean(it.title, it.message) })
        }
    }

    /**
     * Unlike fetchEmailData, this has no login check. On success it parses the whole content as a
     * VipCenterLevelBean for the view.
     */
    fun fetchUserLevelData() {
        HttpUtil.get(context, "/native/member_level.do", null, false) { result ->
            if (!result.isSuccess) return@get
            YiboPreference.instance(context).setToken(result.accessToken)
            view.refreshVipLevel(Gson().fromJson(result.content, VipCenterLevelBean::class.java))
        }
    }
}
