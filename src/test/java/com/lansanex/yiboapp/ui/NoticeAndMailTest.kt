/*
 * Launches the app through AppRun and checks four screens fed by the server. These are the
 * NoticeDialog shown on the lobby, the SiteNoticeActivity list, and a mail that is listed, opened
 * and then no longer counted as unread. The fourth is the treasureChest H5 entry, whose WebView
 * must load its URL with the session cookie set. Every wait goes through idleMainLooperUntil,
 * since each result arrives as a server reply posted to the main looper.
 */
package com.lansanex.yiboapp.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.AppRun
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.ui.vipcenter.email.TabEmailInfoActivity
import com.lansanex.yiboapp.ui.vipcenter.sitenotice.SiteNoticeActivity
import com.lansanex.yiboapp.utils.StartActivityUtil
import com.lansanex.yiboapp.view.dialog.notice.NoticeDialog
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/** The lobby's popup notice, the notice list, station mail and the H5 pages. */
@RunWith(RobolectricTestRunner::class)
class NoticeAndMailTest {
    /**
     * The preferences and NoticeDialog's shown flag outlive a test in this JVM: the login is undone
     * and the dialogs are closed.
     */
    @After
    fun tearDown() {
        AppRun.stop()
        // Open dialogs would otherwise still be listed by ShadowDialog when the next test looks
        // for one.
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        YiboPreference.instance(AppRun.app).apply { isLogin = false; token = "" }
    }

    /**
     * Runs the app's own unread query and waits for its callback. -1 marks that no reply has come
     * yet, because a count is never negative. check fails the test if no reply arrives within the
     * default 30 s wait.
     */
    private fun unread(main: MainActivity): Int {
        var count = -1
        UsualMethod.getUnreadMsg(main, false) { count = it }
        check(idleMainLooperUntil { count >= 0 })
        return count
    }

    /**
     * Depth-first search for the first view of type, the root included; returns null when the tree
     * holds none.
     */
    private fun <T : View> find(v: View, type: Class<T>): T? = when {
        type.isInstance(v) -> type.cast(v)
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), type) }
        else -> null
    }

    @Test
    fun aPopupNoticeShowsOnTheLobby() {
        AppRun.launch()
        assertTrue(idleMainLooperUntil {
            // The dialog is looked up by its 欢迎 text, which is also the title of a notice in the
            // list test below.
            AppRun.shownDialog<NoticeDialog>("欢迎") != null
        })
    }

    @Test
    fun theNoticeListShowsTheStandInsNotices() {
        val main = AppRun.launch()
        main.startActivity(Intent(main, SiteNoticeActivity::class.java))
        val list = AppRun.follow(main).findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(idleMainLooperUntil { AppRun.texts(list).containsAll(listOf("欢迎", "公告")) })
    }

    @Test
    fun aMailIsListedOpenedAndTheUnreadCountFalls() {
        val main = AppRun.launch()
        AppRun.logIn(main, "user1", "secret1", BigDecimal("100"))
        // Added after login, so the mail belongs to the member whose session the unread query
        // uses.
        StandInServer.get().addMail("user1", "中奖通知", "<p>恭喜中奖</p>")
        assertEquals(1, unread(main))
        StartActivityUtil.startActivityByCode(main, "zndx_item", null)
        val mails = AppRun.follow(main) as TabEmailInfoActivity
        val list = mails.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(idleMainLooperUntil { AppRun.texts(list).contains("中奖通知") })
        val row = list.getChildAt(0)
        // Opening the row is what must lower the count: the poll at the end asks the server again
        // on each pass until it reports 0.
        row.findViewById<View>(R.id.itemLayout).performClick()
        assertEquals("中奖通知", row.findViewById<TextView>(R.id.txtName).text.toString())
        assertTrue(idleMainLooperUntil { unread(main) == 0 })
    }

    @Test
    fun anH5EntryOpensWebViewActivityOnItsUrlWithTheSessionCookie() {
        val main = AppRun.launch()
        AppRun.logIn(main, "user1", "secret1")
        StartActivityUtil.startActivityByCode(main, "treasureChest", null)
        val page = AppRun.follow(main) as WebViewActivity
        val url = Urls.BASE_URL + Urls.TREASURE_URL
        // The WebView may sit anywhere under the decor view; its shadow records the last URL given
        // to loadUrl, which must be exactly BASE_URL plus TREASURE_URL.
        assertEquals(url, shadowOf(find(page.window.decorView, WebView::class.java)).lastLoadedUrl)
        val token = YiboPreference.instance(main).token
        // The isNotEmpty check keeps an empty token from passing, since an empty token would turn
        // the check into a test for a bare SESSION= with no value after it.
        assertTrue(token.isNotEmpty() && CookieManager.getInstance().getCookie(url).contains("SESSION=$token"))
    }
}
