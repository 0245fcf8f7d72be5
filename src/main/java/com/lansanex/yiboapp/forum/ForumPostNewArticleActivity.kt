/*
 * Screen for writing and posting a new forum article: an embedded Quill editor fragment supplies
 * the body and a text field supplies the title. The post button is enabled only while both are
 * non-empty, tracked by two flags that the editor callback and the title watcher update. Tapping
 * the button asks the fragment for its HTML, which comes back through postEditorHtml and opens a
 * confirm dialog. Confirming sends the article under the intent's id and closes the screen on
 * success.
 */
package com.lansanex.yiboapp.forum

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.example.anuo.immodule.utils.SysConfig
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.activity.base.BaseActivityKt
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.databinding.ActivityForumPostNewArticleBinding
import com.lansanex.yiboapp.extensions.isOn
import com.lansanex.yiboapp.extensions.showToast
import com.lansanex.yiboapp.helper.ThemeHelper
import com.lansanex.yiboapp.network.requestApi
import com.lansanex.yiboapp.utils.DialogUtil

import kotlinx.coroutines.launch

class ForumPostNewArticleActivity : BaseActivityKt() {
    lateinit var sysConfig: SysConfig
    val binding by lazy { ActivityForumPostNewArticleBinding.inflate(layoutInflater) }
    /**
     * A missing extra gives -1, which postForumNewMain rejects, so confirming would send nothing.
     */
    val id by lazy { intent.getLongExtra("id", -1L) }
    private val intentTitle by lazy { intent.getStringExtra("title") ?: "" }
    /**
     * Both flags start true, so the button stays disabled until the editor and the title report
     * content.
     */
    private var isContentEmpty = true
    private var isEditTitleEmpty = true
    /**
     * The callback writes this activity's flags and recomputes the button state, so editor changes
     * and title edits share one rule.
     */
    private val quillWebView = QuillWebViewFragment(object : QuillCallBack {
        override fun postBtnClickable(isEmpty: Boolean) {
            isContentEmpty = isEmpty
            updatePostBtn(!isContentEmpty && !isEditTitleEmpty)
        }

        override fun postEditorHtml(value: String) {
            showAfterBetDialog(value)
        }
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sysConfig = UsualMethod.getConfigFromJson(this)
        setContentView(binding.root)
        initFragment()
        initView()
    }

    private fun initFragment() {
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainerView.id, quillWebView).commit()
    }

    private fun initView() {
        binding.title.rightText.visibility = View.GONE
        binding.title.middleTitle.text = "发布帖子"
        binding.title.imageLeft.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.editTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                isEditTitleEmpty = binding.editTitle.text.isEmpty()
                updatePostBtn(!isContentEmpty && !isEditTitleEmpty)
            }
        })
        binding.lotteryTypeName.text = intentTitle
        // This does not post directly; the HTML arrives later through postEditorHtml, which shows
        // the confirm dialog.
        binding.buttonConfirm.setOnClickListener { quillWebView.getEditorHtml() }
        updatePostBtn(!isContentEmpty && !isEditTitleEmpty)
    }

    private fun showAfterBetDialog(html: String) {
        DialogUtil.showSimpleDialog(this, "是否发布帖子？")
            .setTitle("温馨提示")
            .setPositiveButton("发布") { _, _ ->
                postForumNewMain(html)
            }
            .setNegativeButton("取消")
    }

    private fun postForumNewMain(html: String) {
        // Only a positive id is posted; otherwise the confirmation has no effect.
        if (id > 0) {
            lifecycleScope.launch {
                requestApi { it.postForumNewArticle(id, binding.editTitle.text.toString(), html) }.ifSuccess {
                    // The toast text depends on the review switch in sysConfig, which onCreate
                    // loads before any click can reach this point.
                    if (sysConfig.onoff_forum_article_review_status.isOn()) {
                        showToast("发布成功，等待审核")
                    } else {
                        showToast("发布成功")
                    }
                    finish()
                }
            }
        }
    }

    private fun updatePostBtn(isAllowPost: Boolean) {
        // The change is queued with post, so it runs on the UI thread in call order, whichever
        // path triggered it.
        binding.buttonConfirm.post {
            binding.buttonConfirm.isEnabled = isAllowPost
            binding.buttonConfirm.backgroundTintList = ColorStateList.valueOf(
                if (isAllowPost) {
                    ThemeHelper.getThemeColor()
                } else {
                    ContextCompat.getColor(this, R.color.color_gray_900)
                }
            )
            binding.buttonConfirm.setTextColor(
                if (isAllowPost) {
                    0xFFFFFFFF.toInt()
                } else {
                    ContextCompat.getColor(this, R.color.color_gray_500)
                }
            )
        }
    }
}
