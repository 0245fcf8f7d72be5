/*
 * Exercises the settings screen and the screens it opens, on a full app run against StandInServer.
 * Dialogs are found by their text through AppRun.shownDialog. Rows are clicked through clickable,
 * which climbs from the matching TextView to a parent that takes clicks. The update test starts
 * and configures the server itself, so it launches through launchOnTheRunningStandIn instead of
 * AppRun.launch, which starts the server on its own.
 */
package com.lansanex.yiboapp.ui

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lansanex.yiboapp.AppRun
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.helper.AppTheme
import com.lansanex.yiboapp.helper.ThemeHelper
import com.lansanex.yiboapp.utils.StartActivityUtil
import com.lansanex.yiboapp.utils.Utils
import com.norvino.widget.skinlibrary.loader.SkinManager
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/** Settings, route choice, theme, help centre, about and the update check. */
@RunWith(RobolectricTestRunner::class)
class AppSettingActivityTest {
    /**
     * The preferences, the theme and NoticeDialog's shown flag outlive a test in this JVM: a chosen
     * line and theme are undone and the dialogs are closed.
     */
    @After
    fun tearDown() {
        // The server stops first, so no late reply lands after the resets below.
        AppRun.stop()
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        YiboPreference.instance(AppRun.app).chooseRoute = ""
        ThemeHelper.applyAppTheme(AppRun.app, AppTheme.RED)
    }

    private fun settings(main: Activity): AppSettingActivity {
        // createIntent starts the screen itself, and follow builds it from that record.
        AppSettingActivity.createIntent(main)
        return AppRun.follow(main) as AppSettingActivity
    }

    /** AppRun.launch on a stand-in that the test has set up already. */
    private fun launchOnTheRunningStandIn(): MainActivity {
        // The same steps as AppRun.launch without the static resets and server start, so the
        // version and config the test set stay in place.
        YiboPreference.instance(AppRun.app).setPACKAGE_DOMAIN(StandInServer.get().baseUrl())
        val startup = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        check(idleMainLooperUntil { startup.isFinishing })
        return AppRun.follow(startup) as MainActivity
    }

    /** blankj toasts put their text in a view of their own. */
    private fun toastText(): String? = ShadowToast.getLatestToast()?.let { ShadowToast.getTextOfLatestToast() ?: it.view?.let(AppRun::texts)?.joinToString() }

    /** The view under [root] showing [text], or its nearest clickable parent. */
    private fun clickable(root: View, text: String): View? {
        // Searches depth-first with children in order; the first TextView whose whole text equals
        // text is the match.
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v = find(root)
        // Returns null when nothing matches or no ancestor is clickable.
        while (v != null && !v.isClickable) v = v.parent as? View
        return v
    }

    @Test
    fun aToggleSetInSettingsIsKeptAfterReopening() {
        val main = AppRun.launch()
        val first = settings(main)
        // The value is read before the click, so the test works from either starting state.
        val was = YiboPreference.instance(first).isButtonSoundAllow
        first.findViewById<View>(R.id.touzhu_sound).performClick()
        first.finish()
        val again = settings(main)
        val icon = shadowOf(again.findViewById<ImageView>(R.id.imgSoundCheck).drawable).createdFromResId
        // The expected icon is the opposite of the start: ic_checkbox if it was on,
        // ic_checkbox_checked if it was off.
        assertEquals(if (was) R.drawable.ic_checkbox else R.drawable.ic_checkbox_checked, icon)
    }

    @Test
    fun aRouteChosenBecomesTheBaseUrl() {
        val main = AppRun.launch()
        val screen = settings(main)
        screen.findViewById<View>(R.id.rl_app_route_choose).performClick()
        // The expected second line is the server's base url with its host replaced by localhost,
        // keeping scheme and port.
        val second = StandInServer.get().baseUrl().replaceFirst("//[^:/]+".toRegex(), "//localhost")
        // a line can be chosen once its delay has been measured
        assertTrue(idleMainLooperUntil { AppRun.shownDialog<Dialog>("线路2")?.let { clickable(it.window!!.decorView, "线路2") }?.isEnabled == true })
        val dialog = AppRun.shownDialog<Dialog>("线路2")!!
        clickable(dialog.window!!.decorView, "线路2")!!.performClick()
        // Urls.BASE_URL is checked only after the dialog has closed.
        assertTrue(idleMainLooperUntil { !dialog.isShowing })
        assertEquals(second, Urls.BASE_URL)
        assertEquals("线路2", screen.findViewById<TextView>(R.id.tv_choose_route).text.toString())
    }

    @Test
    fun aThemeChosenIsApplied() {
        val main = AppRun.launch()
        val screen = settings(main)
        screen.findViewById<View>(R.id.changeStyle).performClick()
        // A lambda, so each wait searches again for both the dialog and the green row.
        val green = { AppRun.shownDialog<Dialog>(AppTheme.GREEN.themeName)?.let { clickable(it.window!!.decorView, AppTheme.GREEN.themeName) } }
        assertTrue(idleMainLooperUntil { green() != null })
        green()!!.performClick()
        // the row answers after a short press delay
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // The skin manager, the stored preference and ThemeHelper must all agree on green.
        assertEquals(AppTheme.GREEN.themePackageName, SkinManager.getInstance().currentThemeName)
        assertEquals(AppTheme.GREEN.themePackageName, YiboPreference.instance(screen).themeColor)
        assertEquals(screen.getColor(R.color.color_main_green), ThemeHelper.getThemeColor())
        // The cast fails unless the exit row's background is a ColorDrawable.
        assertEquals(ThemeHelper.getThemeColor(), (screen.findViewById<View>(R.id.exit).background as ColorDrawable).color)
        // the title bar's layout colour (@color/color_main) follows: on this screen, on the main screen behind it and
        // on a screen opened afterwards
        fun titleBar(a: Activity) = (a.findViewById<ViewGroup>(R.id.topView).getChildAt(0).background as ColorDrawable).color
        assertEquals(ThemeHelper.getThemeColor(), titleBar(screen))
        assertEquals(ThemeHelper.getThemeColor(), (main.findViewById<View>(R.id.title).background as ColorDrawable).color)
        val later = settings(main)
        assertEquals(ThemeHelper.getThemeColor(), titleBar(later))
        // so does the theme's colorAccent, which colours check boxes, on a screen opened afterwards
        val accent = TypedValue().also { later.theme.resolveAttribute(R.attr.colorAccent, it, true) }
        // With resolveRefs true, data holds the colour value itself.
        assertEquals(screen.getColor(R.color.color_main_green), accent.data)
    }

    @Test
    fun helpListsItsTopics() {
        val main = AppRun.launch()
        // The follow cast fails unless "bzzx_item" opens HelpCenterActivity.
        StartActivityUtil.startActivityByCode(main, "bzzx_item", null)
        val help = AppRun.follow(main) as HelpCenterActivity
        // Waits for one topic, then checks the other two in the same rendered list.
        assertTrue(idleMainLooperUntil { AppRun.texts(help.binding.recyclerView).contains("如何提款") })
        assertTrue(AppRun.texts(help.binding.recyclerView).containsAll(listOf("如何充值", "开奖规则")))
    }

    @Test
    fun aboutShowsItsTextAndVersion() {
        val main = AppRun.launch()
        val about = settings(main).let {
            it.findViewById<View>(R.id.rl_app_setting_about).performClick()
            AppRun.follow(it) as AboutActivity
        }
        assertTrue(idleMainLooperUntil { about.findViewById<View>(R.id.about_us_layout).visibility == View.VISIBLE })
        assertTrue(about.findViewById<TextView>(R.id.about_us).text.contains("替身服务器"))
        // The version line only has to start with the app's version name.
        assertTrue(about.findViewById<TextView>(R.id.version).text.startsWith(Utils.getVersionName(about)))
    }

    @Test
    fun aNewerVersionOnTheStandInShowsTheUpdateDialogAndAForcedOneFinishesTheApp() {
        StandInServer.start(0)
        // "v999.0.0" is set so the app treats it as a newer version than its own.
        StandInServer.get().setLatestVersion("v999.0.0", StandInServer.get().baseUrl() + "/app.apk")
        StandInServer.get().setConfig("force_install_when_new_version", "on")
        val main = launchOnTheRunningStandIn()
        assertTrue(idleMainLooperUntil { AppRun.shownDialog<Dialog>("发现新版本 v999.0.0") != null })
        // With force install on, pressing "以后再说" must finish MainActivity.
        clickable(AppRun.shownDialog<Dialog>("发现新版本 v999.0.0")!!.window!!.decorView, "以后再说")!!.performClick()
        assertTrue(idleMainLooperUntil { main.isFinishing })
    }

    @Test
    fun theSettingsVersionCheckSaysSoWhenThereIsNoNewerVersion() {
        val main = AppRun.launch()
        settings(main).findViewById<View>(R.id.rl_app_setting_version).performClick()
        // No version was set on the server here, so the check must end in a toast containing
        // "没有最新版本".
        assertTrue(idleMainLooperUntil { toastText()?.contains("没有最新版本") == true })
    }
}
