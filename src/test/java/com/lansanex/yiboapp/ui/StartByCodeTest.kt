/*
 * Logs in, then for each code calls startActivityByCode and records the simple class name of the
 * activity that AppRun.follow moves to. When following fails, the error text is recorded instead.
 * The resulting map must equal the expected one, so a single run reports every code that opened
 * the wrong screen or none.
 */
package com.lansanex.yiboapp.ui

import com.lansanex.yiboapp.AppRun
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.utils.StartActivityUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Each member entry of StartActivityUtil.startActivityByCode opens its screen (the quota
 * transfer entry stays behind its switch, which the stand-in leaves off).
 */
@RunWith(RobolectricTestRunner::class)
class StartByCodeTest {
    @After
    fun tearDown() {
        AppRun.stop()
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        YiboPreference.instance(AppRun.app).apply { isLogin = false; token = "" }
    }

    @Test
    fun eachCodeOpensItsScreen() {
        val codes = mapOf(
            "edzhjl_item" to "BalanceTransferRecordsActivity",
            "grbb_item" to "PersonsReportActivity", "zbbb_item" to "AccountChangeReportActivity",
            "grzl_item" to "SynopsisActivity", "jfdh_item" to "ExchangeScoreActivity", "dzp_item" to "BigTurntableActivity",
            "czksyjl_item" to "RechargeCardRecordActivity", "czk_item" to "RechargeCouponActivity", "qd_item" to "SignInActivity",
            "hddt_item" to "ActiveStationActivity", "djq_item" to "CouponActivity", "szdz_item" to "SettingUrlActivity",
            "member_donate_item" to "MemberDonateActivity", "dmlbdjl_item" to "DamaChangeReportActivity",
            "czxx_item" to "LotteryInfoActivity")
        val main = AppRun.launch()
        AppRun.logIn(main, "user1", "secret1")
        val opened = codes.mapValues { (code, _) ->
            shadowOf(main).clearNextStartedActivities()
            StartActivityUtil.startActivityByCode(main, code, null)
            // runCatching turns a failure into its text in the map instead of stopping the loop at
            // the first bad code.
            runCatching { AppRun.follow(main).javaClass.simpleName }.getOrElse { it.toString() }
        }
        assertEquals(codes, opened)
    }
}
