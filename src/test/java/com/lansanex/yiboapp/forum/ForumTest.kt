package com.lansanex.yiboapp.forum

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.AppRun
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.activity.ForumArticleContentActivity
import com.lansanex.yiboapp.ui.GameLobbyFragment
import com.lansanex.yiboapp.ui.MainActivity
import com.lansanex.yiboapp.ui.idleMainLooperUntil
import com.lansanex.yiboapp.view.dialog.simple.SimpleDialog
import java.math.BigDecimal
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/** Issue 20: the forum, reached from the game lobby's forum block. */
@RunWith(RobolectricTestRunner::class)
class ForumTest {
    @After
    fun tearDown() = StandInServer.stop()

    /** Opens the forum lobby through the game lobby's "more" link, once its groups have arrived. */
    private fun openForum(main: MainActivity): ForumCommunityLobbyActivity {
        val lobby = main.supportFragmentManager.fragments.filterIsInstance<GameLobbyFragment>().single()
        val more = lobby.requireView().findViewById<View>(R.id.forum_more_layout)
        assertTrue(idleMainLooperUntil { more.isShown })
        more.performClick()
        val forum = AppRun.follow(main) as ForumCommunityLobbyActivity
        assertTrue(idleMainLooperUntil { forum.forumGroupList.isNotEmpty() })
        return forum
    }

    /** The list of the "全部" tab. */
    private fun allList(forum: ForumCommunityLobbyActivity): RecyclerView =
        forum.supportFragmentManager.fragments.filterIsInstance<ForumArticlePagingFragment>().first().binding.recyclerView

    /** Posts an article in the forum's current group, with the editor handing over [html] as the program's editor page does. */
    private fun postArticle(forum: ForumCommunityLobbyActivity, title: String, html: String): ForumPostNewArticleActivity {
        forum.findViewById<View>(R.id.post_new_article_btn).performClick()
        val post = AppRun.follow(forum) as ForumPostNewArticleActivity
        post.findViewById<TextView>(R.id.edit_title).text = title
        val editor = post.supportFragmentManager.fragments.filterIsInstance<QuillWebViewFragment>().single().requireView() as WebView
        // The editor page's script reports the content not empty through its bridge...
        val bridge = shadowOf(editor).getJavascriptInterface("editorBridge")
        bridge.javaClass.getDeclaredMethod("onContentChanged", Boolean::class.java).apply { isAccessible = true }.invoke(bridge, html.isEmpty())
        val confirm = post.findViewById<TextView>(R.id.buttonConfirm)
        assertTrue(idleMainLooperUntil { confirm.isEnabled })
        confirm.performClick()
        // ...and answers the request for its HTML with the JSON string of its content.
        shadowOf(editor).lastEvaluatedJavascriptCallback.onReceiveValue(org.json.JSONObject.quote(html))
        (ShadowDialog.getLatestDialog() as SimpleDialog).binding.dialogPositive.performClick()
        // The dialog's buttons act 150 ms after the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        return post
    }

    @Test
    fun anArticlePostedIsListedInItsGroupAndOpensWithItsContent() {
        val main = AppRun.launch()
        AppRun.logIn(main, "user1", "secret1", BigDecimal("100"))
        val forum = openForum(main)
        val post = postArticle(forum, "今日推荐", "<p>三码必中</p>")
        assertTrue(ShadowToast.getTextOfLatestToast().orEmpty(), idleMainLooperUntil { post.isFinishing })

        val again = openForum(main)
        val list = allList(again)
        assertTrue(idleMainLooperUntil { list.childCount > 0 })
        val row = list.getChildAt(0)
        assertEquals("今日推荐", row.findViewById<TextView>(R.id.textTitle).text.toString())
        row.findViewById<View>(R.id.parentView).performClick()
        val article = AppRun.follow(again) as ForumArticleContentActivity
        val content = article.findViewById<WebView>(R.id.article_content)
        assertTrue(idleMainLooperUntil { shadowOf(content).lastLoadDataWithBaseURL?.data?.contains("三码必中") == true })
    }
}
