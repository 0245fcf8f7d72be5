/*
 * Robolectric tests that drive the forum the way a member does, starting from the game lobby's
 * forum block in the MainActivity that AppRun.launch opens. Each test logs in and uses openForum
 * to reach the forum lobby. From there, either postArticle and showGroup publish an article and
 * bring back the group list it appears in, or openEditor stops at the new-article screen. The
 * editor is a web page, so editorReports and postArticle play the page's part by calling its
 * JavaScript bridge and answering its evaluated script directly. Checks wait through
 * idleMainLooperUntil because the app's replies arrive asynchronously.
 */
package com.lansanex.yiboapp.forum

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.AppRun
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.activity.ForumArticleContentActivity
import com.lansanex.yiboapp.activity.ForumPostCommentActivity
import com.lansanex.yiboapp.ui.GameLobbyFragment
import com.lansanex.yiboapp.ui.MainActivity
import com.lansanex.yiboapp.ui.idleMainLooperUntil
import com.lansanex.yiboapp.view.dialog.simple.SimpleDialog
import java.math.BigDecimal
import java.time.Duration
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The forum, reached from the game lobby's forum block. */
@RunWith(RobolectricTestRunner::class)
class ForumTest {
    /**
     * JUnit runs this after every test, failed ones included, so a failing assertion still leaves
     * no server running.
     */
    @After
    fun tearDown() = AppRun.stop()

    /** Opens the forum lobby through the game lobby's "more" link, once its groups have arrived. */
    private fun openForum(main: MainActivity): ForumCommunityLobbyActivity {
        // single() requires exactly one GameLobbyFragment among MainActivity's fragments, so the
        // lobby must be the screen showing at launch.
        val lobby = main.supportFragmentManager.fragments.filterIsInstance<GameLobbyFragment>().single()
        val more = lobby.requireView().findViewById<View>(R.id.forum_more_layout)
        // Waiting until the link is shown means the lobby has laid out its forum block.
        assertTrue(idleMainLooperUntil { more.isShown })
        more.performClick()
        val forum = AppRun.follow(main) as ForumCommunityLobbyActivity
        // The group list comes from the server, and showGroup's selector has nothing to offer
        // until it fills.
        assertTrue(idleMainLooperUntil { forum.forumGroupList.isNotEmpty() })
        return forum
    }

    /** Picks the group [name] in the lobby's group selector, as the member does, and returns the list of its "全部" tab. */
    private fun showGroup(forum: ForumCommunityLobbyActivity, name: String): RecyclerView {
        // A lambda, so the fragment is looked up again on each call; it may not exist yet when
        // showGroup starts.
        val all = { forum.supportFragmentManager.findFragmentByTag("f0") as ForumArticlePagingFragment? }
        assertTrue(idleMainLooperUntil { all()?.view != null })
        forum.findViewById<View>(R.id.select_forum_group_btn).performClick()
        val groups = forum.findViewById<RecyclerView>(R.id.select_forum_lottery_group_recycle_view)
        // The selector's rows exist only after it opens and lays out. A row matches when any
        // TextView under it reads name, and first() fails when none does.
        assertTrue(idleMainLooperUntil { groups.childCount > 0 })
        (0 until groups.childCount).map { groups.getChildAt(it) }.first { AppRun.texts(it).contains(name) }.performClick()
        // The returned list belongs to the same fragment, which reloads for the chosen group, so
        // callers wait on its childCount.
        return all()!!.binding.recyclerView
    }

    /** The editor page's script reporting, through its bridge, whether the member's text is empty. */
    private fun editorReports(post: ForumPostNewArticleActivity, isEmpty: Boolean) {
        // Reaches the object the page's script calls by the name editorBridge. Reflection with
        // setAccessible works whatever the method's visibility, but a renamed bridge or method
        // fails only at run time.
        val bridge = shadowOf(editor(post)).getJavascriptInterface("editorBridge")
        bridge.javaClass.getDeclaredMethod("onContentChanged", Boolean::class.java).apply { isAccessible = true }.invoke(bridge, isEmpty)
    }

    /**
     * The fragment's root view must itself be the WebView, or the cast fails.
     */
    private fun editor(post: ForumPostNewArticleActivity) =
        post.supportFragmentManager.fragments.filterIsInstance<QuillWebViewFragment>().single().requireView() as WebView

    /** Posts an article in the forum's current group, the editor handing over [html] as its page does. */
    private fun postArticle(forum: ForumCommunityLobbyActivity, title: String, html: String) {
        forum.findViewById<View>(R.id.post_new_article_btn).performClick()
        val post = AppRun.follow(forum) as ForumPostNewArticleActivity
        post.findViewById<TextView>(R.id.edit_title).text = title
        // The confirm button needs both a title and a non-empty report from the editor, as
        // anArticleWithoutTitleOrContentCannotBePosted checks.
        editorReports(post, false)
        val confirm = post.findViewById<TextView>(R.id.buttonConfirm)
        assertTrue(idleMainLooperUntil { confirm.isEnabled })
        // The click makes the app evaluate script on the editor page, and the callback answered
        // below is the last one it registered.
        confirm.performClick()
        // The page answers the request for its HTML with the JSON string of its content.
        shadowOf(editor(post)).lastEvaluatedJavascriptCallback.onReceiveValue(JSONObject.quote(html))
        (ShadowDialog.getLatestDialog() as SimpleDialog).binding.dialogPositive.performClick()
        // The dialog's buttons act 150 ms after the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // Waiting for the editor to close keeps openPostedArticle from reading the group list
        // before the post is done.
        assertTrue(idleMainLooperUntil { post.isFinishing })
    }

    /** Logs in, posts an article, finds it first in its group's list and opens it. */
    private fun openPostedArticle(title: String, html: String): ActivityController<ForumArticleContentActivity> {
        val main = AppRun.launch()
        AppRun.logIn(main, "user1", "secret1", BigDecimal("100"))
        val forum = openForum(main)
        postArticle(forum, title, html)
        // The test expects the newly posted article first in the 分分彩 group's list.
        val list = showGroup(forum, "分分彩")
        assertTrue(idleMainLooperUntil { list.childCount > 0 })
        assertEquals(title, list.getChildAt(0).findViewById<TextView>(R.id.textTitle).text.toString())
        list.getChildAt(0).findViewById<View>(R.id.parentView).performClick()
        // Built from the started intent with Robolectric rather than AppRun.follow, so the caller
        // gets the ActivityController that aCommentPostedShowsUnderTheArticle needs to pause and
        // resume the screen.
        return Robolectric.buildActivity(ForumArticleContentActivity::class.java, shadowOf(forum).nextStartedActivity).setup()
    }

    @Test
    fun anArticlePostedIsListedInItsGroupAndOpensWithItsContent() {
        val article = openPostedArticle("今日推荐", "<p>三码必中</p>").get()
        val content = article.findViewById<WebView>(R.id.article_content)
        // The article body is shown through loadDataWithBaseURL; this waits until that data
        // carries the posted text.
        assertTrue(idleMainLooperUntil { shadowOf(content).lastLoadDataWithBaseURL?.data?.contains("三码必中") == true })
        assertEquals("今日推荐", article.findViewById<TextView>(R.id.article_title).text.toString())
    }

    @Test
    fun aCommentPostedShowsUnderTheArticle() {
        val controller = openPostedArticle("今日推荐", "<p>三码必中</p>")
        val article = controller.get()
        val count = article.findViewById<TextView>(R.id.message_count)
        // A new article starts with no comments, and seeing this count also means its detail has
        // loaded.
        assertTrue(idleMainLooperUntil { count.text.toString() == "评论区 (0)" })
        article.findViewById<View>(R.id.comment_post).performClick()
        val comment = AppRun.follow(article) as ForumPostCommentActivity
        comment.findViewById<EditText>(R.id.comment_edit_text).setText("跟了")
        comment.findViewById<View>(R.id.comment_post_btn).performClick()
        // The comment screen closes once its post is done.
        assertTrue(idleMainLooperUntil { comment.isFinishing })
        // Back on the article, which fetches its detail again.
        controller.pause().resume()
        val comments = article.findViewById<RecyclerView>(R.id.article_comment_recycler_view)
        assertTrue(idleMainLooperUntil { comments.childCount > 0 })
        // The count and the first comment both come from the detail fetched after the resume.
        assertEquals("评论区 (1)", count.text.toString())
        assertEquals("跟了", comments.getChildAt(0).findViewById<TextView>(R.id.message_content).text.toString())
    }

    @Test
    fun followingTheArticleToggles() {
        val article = openPostedArticle("今日推荐", "<p>三码必中</p>").get()
        val follow = article.findViewById<TextView>(R.id.follow_button)
        // Each tap flips the label, which the test checks through unfollowed, followed and
        // unfollowed again.
        assertTrue(idleMainLooperUntil { follow.text.toString() == "关注" })
        follow.performClick()
        assertTrue(idleMainLooperUntil { follow.text.toString() == "关注中" })
        follow.performClick()
        assertTrue(idleMainLooperUntil { follow.text.toString() == "关注" })
    }

    /** Logs in, opens the forum and taps 发帖; returns the article editor's page. */
    private fun openEditor(): ForumPostNewArticleActivity {
        val main = AppRun.launch()
        AppRun.logIn(main, "user1", "secret1", BigDecimal("100"))
        val forum = openForum(main)
        forum.findViewById<View>(R.id.post_new_article_btn).performClick()
        return AppRun.follow(forum) as ForumPostNewArticleActivity
    }

    @Test
    fun anArticleWithoutTitleOrContentCannotBePosted() {
        val post = openEditor()
        val title = post.findViewById<TextView>(R.id.edit_title)
        val confirm = post.findViewById<TextView>(R.id.buttonConfirm)
        title.text = "今日推荐"
        editorReports(post, true)
        // Idling first lets any pending update run before the immediate check, so a disabled
        // button here means an empty report keeps it off even with a title.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(confirm.isEnabled)
        editorReports(post, false)
        assertTrue(idleMainLooperUntil { confirm.isEnabled })
        title.text = ""
        // Clearing the title alone disables it again, so both conditions are required.
        assertTrue(idleMainLooperUntil { !confirm.isEnabled })
    }

    @Test
    fun theEditorWorksAgainAfterTheScreenIsRecreated() {
        // Recreating right after opening replaces the activity and its editor fragment, and the
        // new WebView must register its bridge again for editorReports to find it.
        val post = AppRun.recreate(openEditor())
        // Idling lets the restored fragments attach before their views are searched.
        shadowOf(Looper.getMainLooper()).idle()
        post.findViewById<TextView>(R.id.edit_title).text = "今日推荐"
        editorReports(post, false)
        assertTrue(idleMainLooperUntil { post.findViewById<TextView>(R.id.buttonConfirm).isEnabled })
    }
}
