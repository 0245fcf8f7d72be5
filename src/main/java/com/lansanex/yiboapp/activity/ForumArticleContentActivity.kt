/*
 * Shows one forum article and its comments, using the ForumArticleInfo passed in the intent extra
 * "specifyArticleInfo" and the lottery data looked up from its lot code. onCreate parses the
 * intent and wires the static views once, and each onResume fetches the article detail again. A
 * successful fetch fills articleDetailList and articleCommentList from the same response, whose
 * first item is the article itself. That response then drives the header render and the comment
 * list render. Posting, following and betting require a login, checked through the isLogin flag.
 */
package com.lansanex.yiboapp.activity

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvino.view.webview.WebUtil
import com.lansanex.yiboapp.activity.base.BaseActivityKt
import com.lansanex.yiboapp.adapter.ArticleCommentAdapter
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.ActivityForumArticleContentBinding
import com.lansanex.yiboapp.delegate.ForumArticleContentHeaderDelegate
import com.lansanex.yiboapp.entify.ArticleDetailWrapper
import com.lansanex.yiboapp.entify.ForumArticleInfo
import com.lansanex.yiboapp.extensions.firstVisibleCharacter
import com.lansanex.yiboapp.extensions.showToast
import com.lansanex.yiboapp.extensions.startForumPostCommentActivity
import com.lansanex.yiboapp.extensions.startLoginActivity
import com.lansanex.yiboapp.extensions.toHtmlSpanned
import com.lansanex.yiboapp.extensions.toUiTimeString
import com.lansanex.yiboapp.extensions.UiTimeFormat
import com.lansanex.yiboapp.helper.AppHelper
import com.lansanex.yiboapp.helper.ThemeHelper
import com.lansanex.yiboapp.network.requestApi
import com.lansanex.yiboapp.network.requestApiWithWrapper
import com.lansanex.yiboapp.ui.login.RegisterActivity
import com.lansanex.yiboapp.utils.DialogUtil
import com.lansanex.yiboapp.utils.StartActivityUtil
import kotlinx.coroutines.launch

class ForumArticleContentActivity : BaseActivityKt() {

    // ---------- 视图绑定 ----------
    private lateinit var binding: ActivityForumArticleContentBinding
    private lateinit var articleCommentAdapter: ArticleCommentAdapter

    // ---------- 数据 ----------
    private lateinit var forumArticleInfo: ForumArticleInfo
    private lateinit var lotteryData: LotteryData

    /**
     * Read once when the activity is constructed and read again on every onResume, so the gated
     * click handlers use the login state as of the latest resume.
     */
    private var isLogin: Boolean = YiboPreference.instance(this).isLogin
    /**
     * Set only by initArticleView from the first detail item. It picks both the request value sent
     * by switchFollowState and the wording of its toast.
     */
    private var isAlreadyFollow: Boolean = false

    /** articleDetailList.firstOrNull() => 文章本身    */
    private var articleDetailList: List<ArticleDetailWrapper> = emptyList()

    /** 其余项均为评论，且首项为文章内容  */
    private var articleCommentList: List<ArticleDetailWrapper> = emptyList()

    // ------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForumArticleContentBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        // 解析 Intent
        @Suppress("DEPRECATION")
        forumArticleInfo = when {
            // API 33+ uses the typed getParcelableExtra, and older versions use the deprecated
            // untyped one with a safe cast. Either way a missing or mistyped extra falls back to a
            // default ForumArticleInfo, so the lateinit field is always assigned.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                intent.getParcelableExtra("specifyArticleInfo", ForumArticleInfo::class.java)
                    ?: ForumArticleInfo()

            else ->
                intent.getParcelableExtra("specifyArticleInfo") as? ForumArticleInfo
                    ?: ForumArticleInfo()
        }

        // lotVersion is overwritten with 2 on whatever object the helper returns.
        lotteryData =
                AppHelper.getLotteryDataByLotCode(this, forumArticleInfo.lotCode).apply { lotVersion = 2 }
        // A null or empty lottery name falls back to the article's group name.
        if (lotteryData.name.isNullOrEmpty()) lotteryData.name = forumArticleInfo.groupName

        initView()
    }

    private fun initView() {
        // The delegate is created only for its side effects on the header view, and no reference
        // to it is kept.
        ForumArticleContentHeaderDelegate(lifecycleScope, binding.forumArticleContentHeader, lotteryData)
        // 顶部栏
        binding.titleText.text = forumArticleInfo.groupName
        binding.titleText.setBackgroundColor(ThemeHelper.getThemeColor())
        // 发贴
        binding.commentPost.setOnClickListener {
            if (isLogin) startForumPostCommentActivity(forumArticleInfo) else showLoginDialog()
        }
        // 返回
        binding.imageBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.article.userAvatar.backgroundTintList = ThemeHelper.getThemeColorTintList()
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume re-renders the article and comments after coming back from the
        // comment or login screens.
        fetchArticleDetail()
        // 同步一次登录状态
        isLogin = YiboPreference.instance(this).isLogin
    }

    /** 渲染顶部帖子本身 */
    private fun initArticleView() {
        // With no loaded detail, no view is touched.
        val article = articleDetailList.firstOrNull() ?: return
        with(binding.article) {
            articleTitle.text = article.title
            userAvatar.text = firstVisibleCharacter(article.nickName)
            textNickname.text = article.nickName.toHtmlSpanned()

            // Only the value 1 counts as followed. Any other value shows the unfollowed label with
            // a fixed dark tint.
            isAlreadyFollow = article.isFollow == 1
            if (isAlreadyFollow) {
                followButton.backgroundTintList = ThemeHelper.getThemeColorTintList()
                followButton.text = "关注中"
            } else {
                followButton.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor("#2C2C2C"))
                followButton.text = "关注"
            }
            followButton.setOnClickListener {
                if (isLogin) switchFollowState() else showLoginDialog()
            }

            // The bet button shows only when the looked-up lottery has a code.
            articleTime.text = article.createDatetime.toUiTimeString(UiTimeFormat.yyyyMMdd_HHmm)
            views.text = article.viewCount.toString()

            // Web内容
            WebUtil.loadHtmlFitWidth(articleContent, article.content)

            // 投注按钮
            touzhuButton.visibility = if (lotteryData.code != null) View.VISIBLE else View.GONE
            touzhuButton.backgroundTintList = ThemeHelper.getThemeColorTintList()
            touzhuButton.setOnClickListener {
                if (isLogin) StartActivityUtil.startTouzhuActivity(
                    this@ForumArticleContentActivity,
                    lotteryData
                )
                else showLoginDialog() }

        }
        // 评论标题
        binding.messageCount.text = "评论区 (${articleDetailList.size - 1})"
    }

    /** 渲染评论列表 */
    private fun initArticleCommentRecyclerView() {
        // Size 1 means the response held only the article. For example, a size of 1 hides the list
        // and shows both empty views, while a size of 3 shows two comments.
        val hasComment = articleCommentList.size > 1
        binding.articleCommentRecyclerView.visibility = if (hasComment) View.VISIBLE else View.GONE
        binding.messageEmpty.visibility = if (hasComment) View.GONE else View.VISIBLE
        binding.messageEmptyHint.visibility = if (hasComment) View.GONE else View.VISIBLE
        if (!hasComment) return

        // 第一条是帖子本身，其余为评论
        articleCommentList = articleCommentList.toMutableList().apply { removeAt(0) }

        // A new layout manager and adapter are built on every successful fetch, replacing the
        // previous ones.
        binding.articleCommentRecyclerView.layoutManager = LinearLayoutManager(this)
        articleCommentAdapter = ArticleCommentAdapter(articleCommentList)
        binding.articleCommentRecyclerView.adapter = articleCommentAdapter
        articleCommentAdapter.notifyDataSetChanged()
    }

    // ------------------------- 网络 -------------------------

    private fun fetchArticleDetail() {
        lifecycleScope.launch {
            try {
                // An exception thrown during the request or rendering is caught and only printed.
                // An empty content list shows a toast and leaves the earlier render in place.
                requestApiWithWrapper { it.fetchArticleDetail(forumArticleInfo.id) }
                    .ifSuccess { wrapper ->
                        if (wrapper.content.isEmpty()) {
                            showToast("无法取得文章信息")
                            return@ifSuccess
                        }
                        // Both fields get the same list. initArticleCommentRecyclerView later
                        // drops the first item from its own copy, and initArticleView relies on
                        // that first item being kept in articleDetailList.
                        articleDetailList = wrapper.content
                        articleCommentList = wrapper.content
                        initArticleView()
                        initArticleCommentRecyclerView()
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun switchFollowState() {
        // Without a loaded article, no follow request is sent.
        val articleId = articleDetailList.firstOrNull()?.id ?: return
        lifecycleScope.launch {
            // The request sends 0 while the article is followed and 1 otherwise. isAlreadyFollow
            // is not flipped here, and the refetch updates it instead.
            requestApi { it.fetchFollow(articleId, if (isAlreadyFollow) 0 else 1) }
                .ifSuccess {
                    // The message is chosen before the refetch, so it reflects the state before
                    // the switch.
                    showToast((if (isAlreadyFollow) "取消" else "") + "关注成功")
                    // 重新拉取以更新 UI
                    fetchArticleDetail()
                }
        }
    }

    // ------------------------- UI 帮助 -------------------------

    private fun showLoginDialog() {
        // Both buttons are attached to the simple dialog, and the positive one opens the login
        // screen.
        DialogUtil.showSimpleDialog(this, "请您先登录!")
            .setNegativeButton("前往注册") { _, _ ->
                RegisterActivity.createIntent(this)
            }
            .setPositiveButton("前往登录") { _, _ ->
                startLoginActivity()
            }
    }
}
