/*
 * Shows a comment form for one forum article passed in through the intent, and posts the entered
 * text. The article is read once at creation; without it the screen closes at once. A tap on the
 * post button trims the text and refuses empty input with a toast. It then sends the article id,
 * the text and the follow checkbox in a coroutine tied to this activity's lifecycle. Only on
 * success does it set RESULT_OK and close, so the caller sees RESULT_OK only after the comment was
 * accepted.
 */
package com.lansanex.yiboapp.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.lansanex.yiboapp.activity.base.BaseActivityKt
import com.lansanex.yiboapp.databinding.ActivityForumPostCommentBinding
import com.lansanex.yiboapp.entify.ForumArticleInfo
import com.lansanex.yiboapp.extensions.PARENT_ARTICLE_INFO
import com.lansanex.yiboapp.helper.ThemeHelper
import com.lansanex.yiboapp.network.requestApi
import kotlinx.coroutines.launch

/**
 * Writes a comment under the forum article handed in; "follow" asks to follow its author too.
 */
class ForumPostCommentActivity : BaseActivityKt() {
    private lateinit var binding: ActivityForumPostCommentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForumPostCommentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // return finish() compiles because finish returns Unit. The rest of setup is skipped, so
        // no listeners are bound.
        val parentArticle = intent.getParcelableExtra<ForumArticleInfo>(PARENT_ARTICLE_INFO) ?: return finish()
        binding.title.middleTitle.text = "发表评论"
        binding.title.imageLeft.setOnClickListener { finish() }
        binding.commentPostBtn.setBackgroundColor(ThemeHelper.getThemeColor())
        binding.commentPostBtn.setOnClickListener {
            // Trimmed first, so whitespace-only input such as "   " counts as empty.
            val content = binding.commentEditText.text.toString().trim()
            if (content.isEmpty()) {
                ToastUtils.showShort("请输入评论内容")
                return@setOnClickListener
            }
            // lifecycleScope cancels the request if the activity is destroyed before the reply
            // comes, and the success block then never runs.
            lifecycleScope.launch {
                requestApi { it.postNewComment(parentArticle.id, content, binding.followBtn.isChecked) }
                    .ifSuccess {
                        ToastUtils.showShort("评论成功")
                        setResult(RESULT_OK)
                        finish()
                    }
            }
        }
    }
}
