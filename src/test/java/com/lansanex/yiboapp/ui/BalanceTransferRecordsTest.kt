/*
 * Logs a member in through AppRun, adds two quota transfers for that member on StandInServer,
 * opens the edzhjl_item screen through StartActivityUtil and reads the rows of the first
 * RecyclerView under the content view. Each row is compared by its first five texts, while the
 * sixth only has to have the shape of a timestamp. A tap on a row's title must then show that
 * row's details.
 */
package com.lansanex.yiboapp.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.AppRun
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.utils.StartActivityUtil
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** The 转换记录 entry lists the member's quota transfers that the stand-in holds, newest first. */
@RunWith(RobolectricTestRunner::class)
class BalanceTransferRecordsTest {
    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun theRecordsScreenListsTheMembersTransfers() {
        val main = AppRun.launch()
        AppRun.logIn(main, "user1", "secret1", BigDecimal("100"))
        // addTransfer returns the order number, which the row shows as its fourth text; the
        // transfer with 1 here is listed as 转入 and the one with 2 below as 转出.
        val into = StandInServer.get().addTransfer("user1", "AG视讯", 1, BigDecimal("30.00"))
        val outOf = StandInServer.get().addTransfer("user1", "开元棋牌", 2, BigDecimal("12.50"))

        StartActivityUtil.startActivityByCode(main, "edzhjl_item", null)
        val content = AppRun.follow(main).findViewById<ViewGroup>(android.R.id.content)
        val list = recyclerIn(content)!!
        assertTrue(idleMainLooperUntil { list.childCount == 2 })
        val rows = (0 until 2).map { AppRun.texts(list.getChildAt(it)) }
        // The transfer added last is row 0, and amounts lose their trailing zero, so 12.50 shows
        // as 12.5 and 30.00 as 30.0.
        assertEquals(listOf("开元棋牌", "12.5", "转账成功", outOf, "转出"), rows[0].take(5))
        assertEquals(listOf("AG视讯", "30.0", "转账成功", into, "转入"), rows[1].take(5))
        assertTrue(rows[0][5].matches(Regex("""\d{4}-\d\d-\d\d \d\d:\d\d:\d\d""")))

        // A row's title opens its details (order number, way, time).
        list.getChildAt(0).findViewById<View>(R.id.ll_title).performClick()
        assertTrue(idleMainLooperUntil { list.getChildAt(0).findViewById<View>(R.id.ll_details).visibility == View.VISIBLE })
    }

    /**
     * Depth-first search: returns the root itself when it is a RecyclerView, else the first one
     * among its descendants, or null when the tree holds none.
     */
    private fun recyclerIn(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { recyclerIn(g.getChildAt(it)) } }
}
