/*
 * Drives the lobby page's banner, notice strip and shortcut entries. Each fetch method sends a GET
 * through HttpUtil, stores the returned access token in YiboPreference, parses the JSON content
 * with Gson into a list and passes it to the caller's lambda, or shows a toast on failure. The
 * update methods then bind those lists to views, hiding the container when nothing is usable. For
 * shortcuts, createShortcutView builds one item per bean and wires its click to a caller-supplied
 * handler such as navigate, which dispatches on typeFlag to activities, web links or the
 * ShortcutCallback. Login-gated branches pass only when the context is a MainActivity, and drawer
 * or chat branches do nothing until setCallback supplies a callback.
 */
package com.lansanex.yiboapp.utils

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norvino.view.webview.WebUtil
import com.norvino.widget.ToastUtil
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.ItemLobbyShortcutBinding
import com.lansanex.yiboapp.entify.AdminArticle
import com.lansanex.yiboapp.entify.LobbyShortcutBean
import com.lansanex.yiboapp.entify.LunboResult
import com.lansanex.yiboapp.extensions.isOn
import com.lansanex.yiboapp.extensions.isValidUrl
import com.lansanex.yiboapp.extensions.transformValidUrl
import com.lansanex.yiboapp.helper.ThemeHelper
import com.lansanex.yiboapp.helper.ThemeHelper.tintThemeColor
import com.lansanex.yiboapp.network.ApiParams
import com.lansanex.yiboapp.network.HttpUtil
import com.lansanex.yiboapp.ui.ActiveStationActivity
import com.lansanex.yiboapp.ui.AppDownloadActivity
import com.lansanex.yiboapp.ui.BigTurntableActivity
import com.lansanex.yiboapp.ui.JijinActivity
import com.lansanex.yiboapp.ui.MainActivity
import com.lansanex.yiboapp.ui.MidAutumnActivity
import com.lansanex.yiboapp.ui.QuotaConvertActivity
import com.lansanex.yiboapp.ui.WebViewActivity
import com.lansanex.yiboapp.ui.vipcenter.accountchange.AccountChangeReportActivity
import com.lansanex.yiboapp.ui.vipcenter.bonusdeficit.BonusDeficitActivityKt
import com.lansanex.yiboapp.ui.vipcenter.minerecommend.TabMineRecommendActivity
import com.lansanex.yiboapp.ui.vipcenter.preferent.PreferentialActivity
import com.lansanex.yiboapp.ui.vipcenter.promotionlink.PopularizeManagerActivity
import com.lansanex.yiboapp.ui.vipcenter.withdraw.WithdrawActivity
import com.lansanex.yiboapp.view.BannerView

/**
 * 大厅页快捷入口控制器
 * 负责：数据拉取、快捷入口动态加载、轮播图和公告的 API 调用
 */
class LobbyShortcutHelper(private val context: Context) {

    /**
     * Hooks for the two actions the helper cannot perform itself: opening the drawer and opening
     * the in-app chat. navigate reaches them through a nullable reference, so they are no-ops
     * until a host registers.
     */
    interface ShortcutCallback {
        fun onOpenDrawer()
        fun onOpenOriginalChat()
    }

    /**
     * Null until setCallback is called; passing null later detaches the host again.
     */
    private var callback: ShortcutCallback? = null

    fun setCallback(callback: ShortcutCallback?) {
        this.callback = callback
    }

    // ---- 轮播图 ----

    fun fetchBannerData(onResult: (List<LunboResult>) -> Unit) {
        // The code parameter is sent here as the integer 5, while fetchNoticeData sends "13" as a
        // string.
        val params = ApiParams()
        params["code"] = 5
        HttpUtil.get(context, "/native/lunbo.do", params, false) { result ->
            if (result.isSuccess) {
                // Each successful response overwrites the stored token with the one it carries, so
                // all three fetch methods also refresh the session token as a side effect.
                YiboPreference.instance(context).token = result.accessToken
                // Gson returns null for an empty body, and the !! then throws inside the HttpUtil
                // callback, so onResult is reached only with a non-null list.
                val data = Gson().fromJson<List<LunboResult>>(
                    result.content,
                    object : TypeToken<List<LunboResult>>() {}.type
                )!!
                onResult(data)
            } else {
                // On failure onResult is not called, so the caller's view keeps whatever it showed
                // before.
                ToastUtils.showShort(result.getMsg(context.getString(R.string.request_fail)))
            }
        }
    }

    /**
     * The banner is shown only when at least one item has status 2 and a non-empty titleImg.
     * Otherwise the view is hidden so that no empty carousel takes up space.
     */
    fun updateBannerUI(bannerView: BannerView, results: List<LunboResult>?) {
        if (results.isNullOrEmpty()) {
            bannerView.visibility = View.GONE
            return
        }
        val filtered = results.filter { it.status == 2 && !it.titleImg.isNullOrEmpty() }
        if (filtered.isEmpty()) {
            bannerView.visibility = View.GONE
            return
        }
        bannerView.visibility = View.VISIBLE
        // The configured value is treated as seconds and converted to milliseconds, with a floor
        // of one second. A value of 3 gives 3000 ms, while 0 or a negative value gives 1000.
        val intervalMs = (UsualMethod.getConfigFromJson(context).lunbo_interval_switch.toInt() * 1000)
            .coerceAtLeast(1000)
        bannerView.setBannerData(filtered, intervalMs)
    }

    // ---- 公告 ----

    fun fetchNoticeData(onResult: (List<AdminArticle>) -> Unit) {
        val params = ApiParams()
        params["code"] = "13"
        HttpUtil.get(context, "/native/new_notice.do", params, false) { result ->
            if (result.isSuccess) {
                YiboPreference.instance(context).token = result.accessToken
                val list = Gson().fromJson<List<AdminArticle>>(
                    result.content,
                    object : TypeToken<List<AdminArticle>>() {}.type
                )!!
                onResult(list)
            } else {
                ToastUtils.showShort(result.getMsg(context.getString(R.string.request_fail)))
            }
        }
    }

    /**
     * Every notice's content is concatenated with no separator into one HTML string, and a null
     * content contributes nothing. For example, "<p>A</p>" followed by null yields "<p>A</p>".
     */
    fun updateNoticeUI(noticeLayout: View, noticeTip: TextView, notices: List<AdminArticle>?) {
        if (notices.isNullOrEmpty()) {
            noticeLayout.visibility = View.GONE
            return
        }
        val sb = StringBuilder()
        for (a in notices) {
            sb.append(a.content ?: "")
        }
        // Visibility is set before parsing, so if Html.fromHtml throws, the layout stays visible
        // with its previous text and the exception is only printed.
        noticeLayout.visibility = View.VISIBLE
        try {
            // From API 24 on, the flag overload is used; older devices use the deprecated
            // single-argument form, whose behaviour FROM_HTML_MODE_LEGACY matches.
            noticeTip.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(sb.toString(), Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(sb.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ---- 快捷入口 ----

    fun fetchShortcutData(onResult: (List<LobbyShortcutBean>) -> Unit) {
        // isApp is sent as the string "true", not a boolean.
        val params = ApiParams()
        params["isApp"] = "true"
        HttpUtil.get(context, "/phoneIndexMenu.do", params, false) { result ->
            if (result.isSuccess) {
                YiboPreference.instance(context).token = result.accessToken
                val list = Gson().fromJson<List<LobbyShortcutBean>>(
                    result.content,
                    object : TypeToken<List<LobbyShortcutBean>>() {}.type
                )!!
                onResult(list)
            } else {
                ToastUtils.showShort(result.getMsg(context.getString(R.string.request_fail)))
            }
        }
    }

    /**
     * 根据后台返回的 shortcutBean 生成一个布局入口的 View
     */
    fun createShortcutView(
        bean: LobbyShortcutBean,
        isLast: Boolean,
        onNavigate: (LobbyShortcutBean) -> Unit
    ): View {
        // The view is inflated without a parent, so the root's layout params take effect only once
        // the caller adds it to a container.
        val binding = ItemLobbyShortcutBinding.inflate(LayoutInflater.from(context))
        // icon
        val imgUrl = bean.icon.takeIf { it.isValidUrl() }
        Glide.with(context).load(imgUrl ?: (Urls.BASE_URL + bean.icon))
            .error(Glide.with(context).load(
                ContextCompat.getDrawable(context, getDefaultIconRes(bean.typeFlag))
                    ?.tintThemeColor()))
            .into(binding.shortcutImg)
        // badge
        Glide.with(context).load(bean.hotIcon).into(binding.shortcutBadge)
        // text
        binding.shortcutText.text = bean.menuName
        ThemeHelper.applyThemeTextColor(binding.shortcutText)
        // divider
        binding.shortcutDivider.visibility = if (isLast) View.GONE else View.VISIBLE
        // click
        binding.root.setOnClickListener { onNavigate(bean) }
        // The bean is stored as the root's tag so that callers can recover it from the view.
        binding.root.tag = bean
        return binding.root
    }

    /**
     * Unmatched flags show a not-yet-open toast. Branches guarded by tipLogin do nothing further
     * when it returns false. Link-bearing types normalise bean.link with transformValidUrl. With
     * browserOpen true, the link opens through WebUtil.viewLink; otherwise it opens in
     * WebViewActivity with menuName passed along.
     */
    fun navigate(bean: LobbyShortcutBean) {
        val typeFlag = bean.typeFlag
        val browserOpen = bean.browserOpen
        // The config is read once per call and shared by the vip, moneyChange, drawAndDeposit,
        // openLottery and onlineService branches.
        val config = UsualMethod.getConfigFromJson(context)

        when (typeFlag) {
            "depositOne", "depositTwo" -> {
                requestNotShiwan { StartActivityUtil.startRechargeActivity(context) }
            }
            "drawOne" -> {
                requestNotShiwan { context.startActivity(Intent(context, WithdrawActivity::class.java)) }
            }
            "vip" -> {
                // Without isV11, tapping vip does nothing.
                if (config.isV11) goV11My()
            }
            "moneyChange" -> {
                requestNotShiwan {
                    // This check runs only after requestNotShiwan has passed. With the switch off,
                    // a toast is shown instead of opening the activity.
                    if (config.switch_money_change.isOn) {
                        QuotaConvertActivity.createIntent(context)
                    } else {
                        ToastUtil.showToast(context, "开关未开启，请联系客服")
                    }
                }
            }
            "recommendLink" -> {
                requestAccountAgent { context.startActivity(Intent(context, PopularizeManagerActivity::class.java)) }
            }
            "recommend" -> {
                requestAccountAgent { context.startActivity(Intent(context, TabMineRecommendActivity::class.java)) }
            }
            "countMoney" -> { if (tipLogin()) StartActivityUtil.startActivityByCode(context, "count_money", null) }
            "chatRoom" -> {
                // With a valid link, it opens in the browser or in WebViewActivity. Without one,
                // browserOpen decides between UsualMethod.getChatRoomLink and the host's
                // onOpenOriginalChat.
                val link = bean.link.transformValidUrl()
                if (link.isValidUrl()) {
                    if (browserOpen) WebUtil.viewLink(context, link) else WebViewActivity.createIntent(context, null, link, bean.menuName, null)
                } else {
                    if (browserOpen) UsualMethod.getChatRoomLink(context, true) else callback?.onOpenOriginalChat()
                }
            }
            "chatRoomTwo" -> callback?.onOpenOriginalChat()
            "drawAndDeposit", "gameRecord" -> { if (config.isV11) goV11My() else callback?.onOpenDrawer() }
            "customize" -> {
                val link = bean.link.transformValidUrl()
                if (link.isValidUrl()) {
                    if (browserOpen) WebUtil.viewLink(context, link) else WebViewActivity.createIntent(context, null, link, bean.menuName, null)
                } else {
                    // A customize entry without a valid link only shows a toast.
                    ToastUtils.showShort("无法开启链接")
                }
            }
            "weekDeficit" -> { if (tipLogin()) StartActivityUtil.startActivityByCode(context, "zzzy_item", null) }
            "redPacket" -> { if (tipLogin()) StartActivityUtil.startActivityByCode(context, "hb_item", null) }
            "sign" -> { if (tipLogin()) StartActivityUtil.startActivityByCode(context, "qd_item", null) }
            "turnlate" -> { context.startActivity(Intent(context, BigTurntableActivity::class.java)) }
            "memberBonusAward" -> { BonusDeficitActivityKt.createIntent(context, 0) }
            "rechargeRefund", "treasureChest" -> { if (tipLogin()) StartActivityUtil.startActivityByCode(context, typeFlag, null) }
            "midAutumn" -> { if (tipLogin()) context.startActivity(Intent(context, MidAutumnActivity::class.java)) }
            "dragonBoat" -> { if (tipLogin()) StartActivityUtil.startActivityByCode(context, "dragon_boat", null) }
            "directCharge" -> { if (tipLogin()) StartActivityUtil.startActivityByCode(context, "direct_charge_item", null) }
            "balanceBonus" -> { if (tipLogin()) context.startActivity(Intent(context, JijinActivity::class.java)) }
            "reportChange" -> { if (tipLogin() && !Mytools.shiwan(context)) context.startActivity(Intent(context, AccountChangeReportActivity::class.java)) }
            "appDownload" -> { AppDownloadActivity.createIntent(context) }
            "guestPlay" -> { UsualMethod.registerGuest(context) }
            "activityApply" -> {
                // This entry, like appDownload, guestPlay, turnlate, memberBonusAward,
                // activityPost, openLottery and onlineService, opens without a tipLogin check.
                ActiveStationActivity.createIntent(context)
            }
            "openLottery" -> {
                val link = bean.link.transformValidUrl()
                // When the bean's link is not valid, the site config's open_bet_website_enter is
                // used as is, with no validity check.
                val url = if (link.isValidUrl()) link else config.open_bet_website_enter
                if (browserOpen) WebUtil.viewLink(context, url) else WebViewActivity.createIntent(context, null, url, bean.menuName, null)
            }
            "onlineService" -> {
                val link = bean.link.transformValidUrl()
                // The fallback is the configured customerServiceUrlLink, again passed on without a
                // validity check.
                val url = if (link.isValidUrl()) link else config.customerServiceUrlLink
                if (browserOpen) WebUtil.viewLink(context, url) else WebViewActivity.createIntent(context, null, url, bean.menuName, null)
            }
            "activityPost" -> { context.startActivity(Intent(context, PreferentialActivity::class.java)) }
            else -> ToastUtils.showShort("此功能尚未开放")
        }
    }

    // ---- 工具方法 ----

    private fun goV11My() {
        // 模拟点击底部导航最后一个 tab（"我的"）
        (context as? MainActivity)?.binding?.mainLayout?.v11BottomTabLayout
            ?.let { it.getTabAt(it.tabCount - 1) }
            ?.customView?.performClick()
    }

    /**
     * Returns false whenever the context is not a MainActivity, which leaves every gated entry
     * inert there. Otherwise it delegates to MainActivity.tipLogin(true).
     */
    private fun tipLogin(): Boolean {
        return (context as? MainActivity)?.tipLogin(true) ?: false
    }

    /**
     * Runs the block only after tipLogin passes. It is blocked with the tips_shiwan toast only
     * when shiwan is true and shiwanFromManualAdd is false. Traced: shiwan true with manual false
     * gives the toast; shiwan true with manual true runs the block; shiwan false runs the block.
     */
    private fun requestNotShiwan(doAfterBlock: () -> Unit) {
        if (tipLogin()) {
            if (!Mytools.shiwanFromManualAdd(context) && Mytools.shiwan(context)) {
                ToastUtil.showToast(context, context.getString(R.string.tips_shiwan))
            } else {
                doAfterBlock()
            }
        }
    }

    /**
     * After the login check, the block runs only for accounts that Mytools.isAccountAgent accepts.
     * Any other account gets the same tips_shiwan toast as requestNotShiwan.
     */
    private fun requestAccountAgent(doAfterBlock: () -> Unit) {
        if (tipLogin()) {
            if (Mytools.isAccountAgent(context)) doAfterBlock()
            else ToastUtil.showToast(context, context.getString(R.string.tips_shiwan))
        }
    }

    /**
     * Maps typeFlag to a fallback drawable for createShortcutView. Unknown flags get
     * icon_concessions_activity, the same drawable as customize, activityApply and activityPost.
     * The table keys "vip_item" while navigate matches "vip", so a "vip" bean falls through to the
     * else drawable.
     */
    fun getDefaultIconRes(typeFlag: String): Int {
        return when (typeFlag) {
            "depositOne", "depositTwo" -> R.drawable.icon_deposit
            "drawOne" -> R.drawable.icon_withdrawal
            "recommendLink" -> R.drawable.icon_manager_agent
            "recommend" -> R.drawable.icon_head_recommend
            "countMoney" -> R.drawable.ic_count_money
            "moneyChange" -> R.drawable.fee_convert_member_icon
            "treasureChest" -> R.drawable.ic_treasure_chest
            "guestPlay" -> R.drawable.ic_free_play
            "weekDeficit" -> R.drawable.icon_zzzy
            "balanceBonus" -> R.drawable.icon_with_jijin
            "vip_item" -> R.drawable.v11_ic_vip
            "customize" -> R.drawable.icon_concessions_activity
            "appDownload" -> R.drawable.app_download_icon
            "reportChange" -> R.drawable.icon_account_change
            "redPacket" -> R.drawable.icon_qhb
            "sign" -> R.drawable.icon_qd
            "rechargeRefund" -> R.drawable.ic_first_recharge_refund
            "dragonBoat" -> R.drawable.ic_dragon_boat
            "midAutumn" -> R.drawable.ic_mid_autumn
            "directCharge" -> R.drawable.icon_direct_charge
            "turnlate" -> R.drawable.ic_big_pan
            "chatRoom" -> R.drawable.icon_chat
            "chatRoomTwo" -> R.drawable.icon_chat
            "onlineService" -> R.drawable.app_service_icon
            "drawAndDeposit" -> R.drawable.app_money_icon
            "gameRecord" -> R.drawable.app_record_icon
            "activityApply" -> R.drawable.icon_concessions_activity
            "openLottery" -> R.drawable.icon_kaijiang_net
            "activityPost" -> R.drawable.icon_concessions_activity
            else -> R.drawable.icon_concessions_activity
        }
    }
}
