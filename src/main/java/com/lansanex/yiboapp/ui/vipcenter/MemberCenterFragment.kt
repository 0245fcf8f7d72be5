/*
 * Shows the member center screen: a header with account, balance, level progress and shortcut
 * buttons, above a grid of feature items built from SysConfig settings. initView sets the lateinit
 * fields (preferences, config, presenter, binding, dataList, adapter), so it has to run before any
 * method that touches them. Data arrives through callbacks: UsualMethod.getUserInfo fills the
 * header, VipPresenter answers through the VipCenterCommonView methods refreshVipLevel and
 * getStationMessages, and EventBus events refresh the unread count and avatar. User data is
 * fetched again on resume, when the fragment is shown after being hidden, and when the refresh
 * icon is tapped.
 */
package com.lansanex.yiboapp.ui.vipcenter

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.example.anuo.immodule.utils.SysConfig
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.norvino.base.BaseFragment
import com.norvino.widget.skinlibrary.loader.SkinManager
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.adapter.MemberCenterAdapter
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.FragmentMemberCenterBinding
import com.lansanex.yiboapp.entify.MemberImgResponse
import com.lansanex.yiboapp.entify.RechargeCouponsUnused
import com.lansanex.yiboapp.entify.VipCenterLevelBean
import com.lansanex.yiboapp.eventbus.EmailInfoPushEvent
import com.lansanex.yiboapp.eventbus.RefreshVipCenterEvent
import com.lansanex.yiboapp.extensions.getAttrDrawable
import com.lansanex.yiboapp.extensions.isOn
import com.lansanex.yiboapp.helper.AppHelper
import com.lansanex.yiboapp.helper.ThemeHelper
import com.lansanex.yiboapp.interfaces.VipCenterCommonView
import com.lansanex.yiboapp.modle.vipcenter.EmailBean
import com.lansanex.yiboapp.modle.vipcenter.VIPCenterBean
import com.lansanex.yiboapp.network.ApiParams
import com.lansanex.yiboapp.network.HttpUtil
import com.lansanex.yiboapp.network.requestApi
import com.lansanex.yiboapp.ui.JijinActivity
import com.lansanex.yiboapp.ui.MainActivity
import com.lansanex.yiboapp.ui.vipcenter.presenter.VipPresenter
import com.lansanex.yiboapp.ui.vipcenter.withdraw.WithdrawActivity
import com.lansanex.yiboapp.utils.AnimateUtil
import com.lansanex.yiboapp.utils.Mytools
import com.lansanex.yiboapp.utils.StartActivityUtil
import com.lansanex.yiboapp.view.dialog.EmailDialogNotice
import com.lansanex.yiboapp.view.dialog.HeaderImageDialog

import kotlin.math.min

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MemberCenterFragment : BaseFragment(),VipCenterCommonView {
    /**
     * Avatar choices parsed by getProfilePictureData. It stays null until a request succeeds and
     * parses, and changeHeaderImgDialog requests them again while it is null.
     */
    private var imgData: MemberImgResponse? = null
    /**
     * Recomputed on each user info result. It is true only when switch_level_show is on and the
     * user's level is non-empty.
     */
    private var isShowLevel=false
    private lateinit var memberCenterAdapter: MemberCenterAdapter
    private var selectImgUrl:String=""
    private lateinit var vipPresenter: VipPresenter
    private lateinit var yiboPreference: YiboPreference
    /**
     * The same list instance is given to the adapter, the span lookup and updateSyncUnreadMsg, so
     * changing a bean and then notifying the adapter updates the grid.
     */
    private lateinit var dataList: List<VIPCenterBean>
    lateinit var binding: FragmentMemberCenterBinding
    private lateinit var sysConfig: SysConfig
    /**
     * Adapter position of the "zndx_item" bean, or -1 when the list has no such item, because find
     * returns null and indexOf(null) finds nothing.
     */
    private var selfMsgIndex =0

    override fun initView() {
        yiboPreference =YiboPreference.instance(requireContext())
        sysConfig = UsualMethod.getConfigFromJson(requireContext())
        vipPresenter= VipPresenter(this,requireContext())
        binding= FragmentMemberCenterBinding.bind(contentView)
        binding.headerLayout.apply {
            // The fund shortcut is shown only when on_off_money_income is on.
            flWithjijin.visibility=if (sysConfig.on_off_money_income.isOn()) View.VISIBLE else View.GONE
        }
        val memberCenterRecycle = binding.memberCenterRecycle
        dataList = generateMemberCenterItemList()
        val gridLayoutManager= GridLayoutManager(requireContext(), MEMBER_CENTER_ITEM_SPAN_COUNT)
        // Title rows take all 3 columns, so each sits on its own line. Ordinary items take 1
        // column, which gives three items per row.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (dataList[position].isTitle) {
                    MEMBER_CENTER_ITEM_SPAN_COUNT
                } else {
                    MEMBER_CENTER_ITEM_SPAN_SIZE
                }
            }
        }
        memberCenterRecycle.layoutManager = gridLayoutManager
        // A tapped item opens the screen that StartActivityUtil maps to the item's code.
        memberCenterAdapter = MemberCenterAdapter(dataList) {
            StartActivityUtil.startActivityByCode(requireContext(), it.code, null)
        }
        memberCenterRecycle.adapter = memberCenterAdapter
        // refreshThemeColor calls memberCenterAdapter.notifyDataSetChanged, so it must come after
        // the adapter is assigned.
        refreshThemeColor()
    }

    /**
     * Builds the grid group by group. Style "1" (V2) takes its group order from
     * membercenter_group_sorts and puts a title row before each group. Other styles use the order
     * 1..6 with no titles. Example: "3, 1,9,3" trims to [3,1,9,3], the filter drops "9", the set
     * keeps [3,1], and adding the defaults gives [3,1,2,4,5,6].
     */
    private fun generateMemberCenterItemList(): List<VIPCenterBean> {
        val isV2 = sysConfig.member_center_style_type == "1"
        val groupSort: MutableSet<String> = if (isV2) {
            // matches() requires the whole trimmed token to be one digit from 1 to 6, so "12" or
            // "0" is dropped. Collecting into a set removes repeated ids.
            sysConfig.membercenter_group_sorts.split(",").map { it.trim() }.filter { it.matches("\\b[1-6]\\b".toRegex()) }.toMutableSet()
        } else {
            mutableSetOf()
        }

        // groups missing from the configured order are appended in default order
        val defaultGroupSortIds = (1..MEMBER_CENTER_ITEM_TOTAL_GROUPS).map { it.toString() }.toSet()
        // mutableSetOf keeps insertion order and ignores ids already present, so configured groups
        // stay first and the missing ones follow in ascending order.
        groupSort.addAll(defaultGroupSortIds)

        val dataList = mutableListOf<VIPCenterBean>()
        val sortList = groupSort.toList()

        sortList.forEach {
            if (isV2) {
                val title = VIPCenterBean(UsualMethod.getKeys(it), 0, "").apply { isTitle = true }
                dataList.add(title)
            }
            dataList.addAll(UsualMethod.getValues(it, requireContext()))
        }
        // Computed once here, so any later change to the list would make this position stale.
        selfMsgIndex =  dataList.indexOf(dataList.find { element -> element.code =="zndx_item" })
        return dataList
    }

    override fun initListener() {
        val context = requireContext()
        binding.headerLayout.apply {
            flRecharge.setOnClickListener {
                // Recharge and withdraw open when Mytools.shiwanFromManualAdd is true or
                // Mytools.shiwan is false. The fund screen below checks only Mytools.shiwan.
                if (Mytools.shiwanFromManualAdd(context) || !Mytools.shiwan(context))
                    StartActivityUtil.startRechargeActivity(context)
            }

            flWithdraw.setOnClickListener {
                if (Mytools.shiwanFromManualAdd(context) || !Mytools.shiwan(context))
                    startActivity(Intent(context, WithdrawActivity::class.java))
            }
            flWithjijin.setOnClickListener {
                if (!Mytools.shiwan(context))
                startActivity(Intent(context, JijinActivity::class.java))
            }
            // The rotation is cleared inside the getUserInfo callback in fetchUserData.
            imageRefresh.setOnClickListener {
                AnimateUtil.startRotateAnim(context, imageRefresh)
                fetchUserData(true)
            }

        }
        binding.headerLayout.imageHead.setOnClickListener { changeHeaderImgDialog() }
    }




    override fun initData() {
        EventBus.getDefault().register(this@MemberCenterFragment)
        updateHeaderImage()
        vipPresenter.fetchEmailData()
        fetchFloatImagesInfo()
    }

    /**
     * Recounts unread messages every time the fragment starts.
     */
    override fun onStart() {
        super.onStart()
        updateUnreadMessageCount()
    }

    /**
     * Runs on the posting thread under EventBus's default mode and then recounts unread messages.
     */
    @Subscribe
    fun onEvent(event: EmailInfoPushEvent) {
        updateUnreadMessageCount()
    }

    private fun updateUnreadMessageCount() {
        UsualMethod.getUnreadMsg(requireContext(), false) {
            updateSyncUnreadMsg(it)
        }
    }

    /**
     * Writes the count as text into the zndx_item bean's righttopData, then redraws only that
     * position rather than the whole grid.
     */
    private fun updateSyncUnreadMsg(unreadData: Int) {
        dataList.find { it.code =="zndx_item" }?.apply {
            righttopData = unreadData.toString()
        }
        memberCenterAdapter.notifyItemChanged(selfMsgIndex)
    }

    /**
     * Runs only while the fragment is visible and hosted by MainActivity. It refetches user data
     * without a toast and redraws the avatar both in this header and in MainActivity's navigation
     * header, when that header exists.
     */
    override fun onResume() {
        super.onResume()
        val currentActivity = requireActivity()
            if (!isHidden && currentActivity is MainActivity) {
                fetchUserData(false)
                UsualMethod.updateUserHeader(requireContext(), binding.headerLayout.imageHead)
                (requireActivity() as MainActivity).binding.viewNav.header?.let {
                    UsualMethod.updateUserHeader(requireContext(), it)
                }
            }

    }

    /**
     * Showing a fragment through hide/show does not trigger onResume, so user data and messages
     * are fetched again here when it becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            fetchUserData(false)
            vipPresenter.fetchEmailData()
        }
    }

    /**
     * The avatar is circle-cropped from member_page_logo_url, with the skin's default header as
     * placeholder. For isV11 the background first gets the theme attribute drawable. A non-empty
     * member_page_bg_url is then loaded into the same view and replaces it.
     */
    private fun updateHeaderImage() {
        binding.headerLayout.run {
            Glide.with(this@MemberCenterFragment)
                .load(sysConfig.member_page_logo_url).apply(RequestOptions.circleCropTransform()
                    .placeholder(SkinManager.getInstance().getDrawable(R.drawable.icon_default_header)))
                .into(imageHead)
            if (sysConfig.isV11)
               imageBg.setImageDrawable(requireContext().getAttrDrawable(R.attr.drawableMemberCenterHeader))
            if (sysConfig.member_page_bg_url.length>0)
                Glide.with(this@MemberCenterFragment).load(sysConfig.member_page_bg_url).apply(
                    RequestOptions().placeholder(ContextCompat.getDrawable(requireContext(), R.drawable.icon_vip_bg))
                ).into(imageBg)
        }
    }

    /**
     * With no avatar data yet, the dialog is not shown. The user sees a toast while the data is
     * requested and has to tap again after it arrives.
     */
    private fun changeHeaderImgDialog() {
        if (imgData != null) {
            val headerImgDialog = HeaderImageDialog(requireContext(), imgData!!,selectImgUrl)
            headerImgDialog.setBackButton { headerImgDialog.dismiss() }
            headerImgDialog.show()
        } else {
            Toast.makeText(context, "图片获取失败，再次获取中", Toast.LENGTH_SHORT).show()
            getProfilePictureData()
        }

    }

    //刷新头像事件
    @Subscribe
    fun onEvent(event: RefreshVipCenterEvent) {
        updateHeaderImage()
    }

    /**
     * Balances the register in initData.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this@MemberCenterFragment)
    }

    /**
     * Returns at once when the user is not logged in, which skips both the user info request and
     * the coupon request.
     */
    private fun fetchUserData(showToast:Boolean) {
        if (!YiboPreference.instance(requireContext()).isLogin) return
        UsualMethod.getUserInfo(requireContext(),false,"正在获取用户信息",showToast) {
            // The level views are hidden again whenever a later result no longer qualifies, so the
            // header follows the latest response.
            isShowLevel=sysConfig.switch_level_show.isOn() && it.level.isNullOrEmpty().not()
           binding.headerLayout.apply {
               imageRefresh.clearAnimation()
               txtPhone.text = it.account
               txtBalance.text = "余额 : ${Mytools.getMoney(it.balance, true)}"
               levelLayout.visibility =  if (isShowLevel) View.VISIBLE else View.GONE
               rlVipLevelView.visibility =  if (isShowLevel) View.VISIBLE else View.GONE
               if (isShowLevel){
                   level.text = it.level
                   levelIcon.visibility = if (it.level_icon.isNullOrEmpty()) View.GONE else View.VISIBLE
                   if (it.level_icon.isNullOrEmpty().not())
                       Glide.with(levelIcon).load(it.level_icon).into(levelIcon)
                   // Level progress is requested only when the level is shown.
                   vipPresenter.fetchUserLevelData()
               }
           }
        }
        // Runs on lifecycleScope, so it is cancelled with the fragment's lifecycle. A failed
        // request hides the coupon badge. The safe cast skips the update if the adapter is of
        // another type.
        lifecycleScope.launch {
            requestApi {getRechargeCouponsUnused()}.ifSuccess {
                (binding.memberCenterRecycle.adapter as? MemberCenterAdapter)?.updateRechargeCouponsBadgeVisibility(it.content.isShowBadge)
            }.ifError{
                (binding.memberCenterRecycle.adapter as? MemberCenterAdapter)?.updateRechargeCouponsBadgeVisibility(false)
            }
        }
    }

    /**
     * Asks AppHelper to load floating activity info for this page and attach it to the root view,
     * using the fixed showPage and levelId values.
     */
    private fun fetchFloatImagesInfo() {
        val params = ApiParams()
        params.put("showPage", 2)
        params.put("levelId", 1)
        AppHelper.fetchFloatActiveInfo(requireContext(), params, binding.root)
    }

    /**
     * Does nothing for a null bean. levelModel 1 tracks deposits, 2 tracks bets and 3 tracks both.
     * Any other value shows only the current level name and empty requirement texts.
     */
    override fun refreshVipLevel(vipCenterLevelBean: VipCenterLevelBean?) {
        vipCenterLevelBean?.let {
            val newLevelDepositMoney = it.newLevelDepositMoney
            val newLevelBetMoney = it.newLevelBetMoney
            val accDepositTotal = it.accDepositTotal
            val accBetTotal = it.accBetTotal
            val curLevelDepositMoney = it.curLevelDepositMoney
            val curLevelBetMoney = it.curLevelBetMoney
            var curLevelName = it.curLevelName
            binding.headerLayout.apply {
                tvTopLevel.visibility = View.GONE
                // The four text rows are visible only when level_bar_show_select equals "v1",
                // ignoring case.
                val isGone = sysConfig.level_bar_show_select.equals("v1", true)
                tvCurrentUserLevel.visibility = if (isGone) View.VISIBLE else View.GONE
                tvCurrentLevel.visibility = if (isGone) View.VISIBLE else View.GONE
                tvNextLevel.visibility = if (isGone) View.VISIBLE else View.GONE
                tvNeedNextLevel.visibility = if (isGone) View.VISIBLE else View.GONE
                val requireDepositMoney = newLevelDepositMoney - accDepositTotal
                val requireBetMoney = newLevelBetMoney - accBetTotal
                //满足所有条件或已达到最高等级
                if (requireDepositMoney <= 0 && requireBetMoney <= 0) {
                    tvCurrentUserLevel.text = String.format("当前已存款 : %.0f 元", accDepositTotal)
                    tvCurrentLevel.text = ""
                    tvTopLevel.visibility = View.VISIBLE
                    tvNextLevel.text = ""
                    progressBar.progress = 100
                    return
                }
                val currentTotal = when (it.levelModel) {
                    2 -> String.format("已打码 : %.0f 元", accBetTotal)
                    3 -> String.format("已存款打码 : %.0f / %.0f 元", accDepositTotal, accBetTotal)
                    else -> String.format("已存款 : %.0f 元", accDepositTotal)
                }
                tvCurrentUserLevel.text = currentTotal
                curLevelName = when (it.levelModel) {
                    1 -> String.format("%s(需存款%.0f元)", curLevelName, curLevelDepositMoney)
                    2 -> String.format("%s(需打码%.0f元)", curLevelName, curLevelBetMoney)
                    3 -> String.format("%s(需存款打码%.0f/%.0f元)", curLevelName, curLevelDepositMoney, curLevelBetMoney)
                    else -> curLevelName
                }
                tvCurrentLevel.text = curLevelName
                tvNextLevel.text = when (it.levelModel) {
                    1 -> String.format("%s(需存款%.0f元)", it.newLevelName, newLevelDepositMoney)
                    2 -> String.format("%s(需打码%.0f元)", it.newLevelName, newLevelBetMoney)
                    3 -> String.format("%s(需存款打码%.0f/%.0f元)", it.newLevelName, newLevelDepositMoney, newLevelBetMoney)
                    else -> ""
                }

                // Negative differences are clamped to 0, so in mode 3 a requirement already met
                // shows 0 instead of a negative amount. Example: deposit target 1000, deposited
                // 1200 gives -200, shown as 0.
                val requireDeposit = if (requireDepositMoney >= 0) requireDepositMoney else 0.0
                val requireBet = if (requireBetMoney >= 0) requireBetMoney else 0.0

                tvNeedNextLevel.text = when (it.levelModel) {
                    1 -> String.format("升级到下一级还需 %.0f 元", requireDeposit)
                    2 -> String.format("升级到下一级还需 %.0f 元", requireBet)
                    3 -> String.format("升级到下一级还需 %.0f / %.0f 元", requireDeposit, requireBet)
                    else -> ""
                }

                // In mode 3 each part is capped at its own target, so a surplus in one part cannot
                // fill the other. Example: targets 1000 and 500, totals 1500 and 100, give max
                // 1500 and progress 1000 + 100 = 1100. Values are truncated by toInt. A zero
                // target leaves the bar unchanged.
                try {
                    when (it.levelModel) {
                        1 -> {
                            if (newLevelDepositMoney != 0.0) {
                                progressBar.max = newLevelDepositMoney.toInt()
                                progressBar.progress = accDepositTotal.toInt()
                            }
                        }
                        2 -> {
                            if (newLevelBetMoney != 0.0) {
                                progressBar.max = newLevelBetMoney.toInt()
                                progressBar.progress = accBetTotal.toInt()
                            }
                        }
                        3 -> {
                            val maxProgress = newLevelDepositMoney + newLevelBetMoney
                            if (maxProgress != 0.0) {
                                progressBar.max = maxProgress.toInt()
                                val progress = min(accDepositTotal, newLevelDepositMoney) + min(accBetTotal, newLevelBetMoney)
                                progressBar.progress = progress.toInt()
                            }
                        }
                    }
                } catch (e: Exception) {
                    progressBar.progress = 0
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Shows the given station messages in an EmailDialogNotice attached to act.
     */
    override fun getStationMessages(emailBeanList: List<EmailBean>?) {
        EmailDialogNotice(act).apply {
            setBeanList(emailBeanList)
            show()
        }
    }


    /**
     * SRC_IN replaces each drawable's colour while keeping its alpha shape. The tint is black in
     * the simple theme and the theme colour otherwise. The adapter is then fully rebound so the
     * grid items pick up the theme too.
     */
    override fun refreshThemeColor() {
        binding.headerLayout.apply {
            val filter = PorterDuffColorFilter(
                if (ThemeHelper.isSimpleTheme()) Color.BLACK else ThemeHelper.getThemeColor(),
                PorterDuff.Mode.SRC_IN
            )
            listOf(txtRecharge,txtWithdraw,tvWithjijin).forEach { textView ->
                textView.compoundDrawables.forEach {
                    // Null compound drawables are skipped, because a TextView returns null for
                    // each side that has no drawable.
                    if (it != null) {
                        it.colorFilter = filter
                    }
                }
            }
            memberCenterAdapter.notifyDataSetChanged()
        }
    }

    override fun setContentViewRes(): Int = R.layout.fragment_member_center


    /**
     * A successful response is parsed into imgData. Malformed JSON leaves imgData as it was and
     * shows a toast. A failed response shows the server's msg.
     */
    private fun getProfilePictureData() {
        HttpUtil.get(context, "/native/getMobileMemberImg.do", null, false) {
            if (it.isSuccess) {
                val mJson = Gson()
                try {
                    imgData = mJson.fromJson(it.content, MemberImgResponse::class.java)
                } catch (e: JsonSyntaxException) {
                    Toast.makeText(context, "图片获取失败", Toast.LENGTH_SHORT).show()
                }

            } else {
                Toast.makeText(context, it.msg, Toast.LENGTH_SHORT).show()
            }
        }
    }


    companion object {
        /**
         * Must agree with the 1-6 range in the group-sort regex, since both define the valid group
         * ids.
         */
        private const val MEMBER_CENTER_ITEM_TOTAL_GROUPS = 6
        const val MEMBER_CENTER_ITEM_SPAN_COUNT = 3
        private const val MEMBER_CENTER_ITEM_SPAN_SIZE = 1
    }
}
