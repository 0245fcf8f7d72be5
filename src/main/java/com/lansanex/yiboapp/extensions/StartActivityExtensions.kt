/*
 * Launch helpers that build an explicit Intent for a target Activity, fill in its extras and start
 * it. Every specific launcher goes through startActivity, so the extra keys used here must match
 * what each target Activity reads.
 */
package com.lansanex.yiboapp.extensions

import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat

import com.lansanex.yiboapp.activity.ForumArticleContentActivity
import com.lansanex.yiboapp.activity.ForumPostCommentActivity
import com.lansanex.yiboapp.entify.ForumArticleInfo
import com.lansanex.yiboapp.entify.ForumGroupResponse
import com.lansanex.yiboapp.forum.ForumCommunityLobbyActivity
import com.lansanex.yiboapp.forum.ForumPostNewArticleActivity
import com.lansanex.yiboapp.ui.login.LoginActivity

/**
 * Key for the article that the comment screen replies to.
 */
const val PARENT_ARTICLE_INFO = "parentArticleInfo"
/**
 * Key that the lobby and article content screens both use for the article to show. The lobby may
 * receive null.
 */
const val SPECIFY_ARTICLE_INFO = "specifyArticleInfo"

/**
 * 包含Activity开启
 */
fun Context.startActivity(clazz: Class<*>, intentScope: Intent.() -> Unit = {}) {
    // The scope lambda runs on the new Intent before launch, and no launch options bundle is
    // passed.
    ContextCompat.startActivity(this, Intent(this, clazz).apply(intentScope), null)
}

/**
 * 启动登录Activity
 * @param isGoToMain 是否跳转到主页
 */
fun Context.startLoginActivity(isGoToMain: Boolean = false) {
    startActivity(LoginActivity::class.java) {
        putExtra("isGoToMain", isGoToMain)
    }
}

/**
 * 启动社区/圈子首页Activity
 */
fun Context.startForumCommunityLobbyActivity(specifyArticleInfo: ForumArticleInfo? = null) {
    startActivity(ForumCommunityLobbyActivity::class.java) {
        putExtra(SPECIFY_ARTICLE_INFO, specifyArticleInfo)
    }
}

fun Context.startForumArticleContentActivity(forumArticleInfo: ForumArticleInfo) {
    startActivity(ForumArticleContentActivity::class.java) {
        putExtra(SPECIFY_ARTICLE_INFO, forumArticleInfo)
    }
}

fun Context.startForumPostNewArticleActivity(forumGroupResponse: ForumGroupResponse) {
    startActivity(ForumPostNewArticleActivity::class.java) {
        // Only the group id and title are passed, not the whole response object.
        putExtra("id", forumGroupResponse.id)
        putExtra("title", forumGroupResponse.groupTitle)
    }
}

fun Context.startForumPostCommentActivity(parentArticleInfo: ForumArticleInfo) {
    startActivity(ForumPostCommentActivity::class.java) {
        putExtra(PARENT_ARTICLE_INFO, parentArticleInfo)
    }
}
