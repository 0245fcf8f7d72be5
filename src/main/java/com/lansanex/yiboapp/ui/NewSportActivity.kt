/*
 * Reuses GameListActivity's grid for sport games, changing only which stored entries count as the
 * named platform.
 */
package com.lansanex.yiboapp.ui

import android.content.Context
import android.content.Intent
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.enummodle.EModuleCode

/**
 * The sport games: those of the sport platform the caller names, or every sport platform's when
 * the caller names the sport module itself.
 */
class NewSportActivity : GameListActivity() {

    /**
     * Only sport-module entries pass. If czCode is the sport module's code in text form, all of
     * them pass; otherwise only the entry whose czCode matches does.
     */
    override fun isNamed(entry: LotteryData, czCode: String) = entry.moduleCode == EModuleCode.SPORT_MODULE_CODE.value &&
        (czCode == EModuleCode.SPORT_MODULE_CODE.value.toString() || entry.czCode == czCode)

    companion object {
        @JvmStatic
        fun createIntent(context: Context, name: String?, czCode: String?) {
            context.startActivity(Intent(context, NewSportActivity::class.java)
                .putExtra(EXTRA_NAME, name).putExtra(EXTRA_CZ_CODE, czCode))
        }
    }
}
