/*
 * Shows the user's wallet cards in a list that can be filtered by type, extended with new wallets,
 * reordered by drag, and, when the caller asks, tapped to return one card to the caller. Every
 * onResume runs fetchData, which loads the cards and rebuilds the adapter and drag helper.
 * Entering drag mode stores the current order as a baseline. Leaving it, tapping the done text or
 * pressing back runs detectWalletOrderChange, which compares the adapter's order with that
 * baseline and submits the new order if they differ. walletList, walletAdapter, the two order
 * lists and isDragReorderEnable are shared by all these paths.
 */
package com.lansanex.yiboapp.ui.vipcenter.wallet

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.base.BaseDataActivity
import com.lansanex.yiboapp.custom.SpacingItemDecoration
import com.lansanex.yiboapp.databinding.ActivityWalletManagementBinding
import com.lansanex.yiboapp.databinding.TopTitleBinding
import com.lansanex.yiboapp.entify.CanAddBankBean
import com.lansanex.yiboapp.extensions.dp
import com.lansanex.yiboapp.modle.vipcenter.MineBankBean
import com.lansanex.yiboapp.network.requestApi
import com.lansanex.yiboapp.network.HttpUtil
import com.lansanex.yiboapp.utils.DialogUtil
import com.lansanex.yiboapp.utils.Mytools
import com.lansanex.yiboapp.view.dialog.simple.DialogSimpleItemSelectedListener
import com.lansanex.yiboapp.widget.ListPopupWindow
import com.lansanex.yiboapp.widget.ListPopupWindowItem
import kotlinx.coroutines.launch

class WalletManagementActivity : BaseDataActivity() {

    companion object {
        /**
         * Result extra carrying the chosen card id, put on the result by walletCardSelectCallback.
         */
        const val KEY_WALLET_CARD_ID = "KEY_WALLET_CARD_ID"
        /**
         * Boolean input extra; only when it is true does the adapter get the select callback.
         */
        const val KEY_WALLET_CARD_SELECTABLE = "KEY_WALLET_CARD_SELECTABLE"
    }

    private var isWalletCardSelectable: Boolean = false
    /**
     * Set only by switchDragReorderState and reset by detectWalletOrderChange; it also decides
     * whether the more icon or the done text is visible.
     */
    private var isDragReorderEnable: Boolean = false

    /**
     * Assigned just before walletAdapter in the same success branch, so an isInitialized check on
     * the adapter also covers this list.
     */
    private lateinit var walletList: List<MineBankBean>
    /**
     * Order captured when drag mode starts; empty means there is no baseline to compare against.
     */
    private var beforeWalletList: List<MineBankBean> = emptyList()
    /**
     * Order captured at the last comparison, which submitWalletOrder sends.
     */
    private var afterWalletList: List<MineBankBean> = emptyList()
    /**
     * Stays empty until the type request succeeds, so the add dialog shows no entries before then.
     */
    private var canAddWalletTypeList: List<CanAddBankBean> = emptyList()
    private lateinit var walletAdapter: WalletManagementAdapter
    private lateinit var itemTouchHelper: ItemTouchHelper
    private lateinit var itemTouchHelperCallback: WalletItemTouchHelperCallback

    /**
     * Sets the card id as an OK result and closes the screen, handing the choice back to the
     * caller.
     */
    private val walletCardSelectCallback = { walletCardId: String ->
        setResult(Activity.RESULT_OK, Intent().putExtra(KEY_WALLET_CARD_ID, walletCardId))
        finish()
    }
    private lateinit var binding: ActivityWalletManagementBinding
    override fun setContentViewRes(): Int {
        return R.layout.activity_wallet_management
    }

    override fun initData() {
        isWalletCardSelectable = intent.getBooleanExtra(KEY_WALLET_CARD_SELECTABLE, false)
    }

    /**
     * Reloading on every resume makes wallets added in AddWalletActivity appear on return.
     */
    override fun onResume() {
        super.onResume()
        fetchData()
    }

    override fun onBackPressed() {
        // The real back action runs only through afterEvent: at once when there is no order
        // change, or after the user answers the confirm dialog.
        detectWalletOrderChange { super.onBackPressed() }
    }

    private fun fetchData() {
        // The two requests are independent, and each card-list success replaces the adapter and
        // drag helper.
        HttpUtil.get(this, "/native/bank_list.do", null, true) { result ->
            if (result.isSuccess) {
                walletList = Gson().fromJson(result.content, object : TypeToken<List<MineBankBean>>() {}.type)
                binding.walletManagementMask.visibility = if (walletList.isNotEmpty()) View.GONE else View.VISIBLE
                // Moves reported by the drag callback go straight to the adapter; whether dragging
                // is allowed is switched on this callback.
                itemTouchHelperCallback = WalletItemTouchHelperCallback { fromPosition, toPosition ->
                    walletAdapter.onItemMove(fromPosition, toPosition)
                }
                itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
                itemTouchHelper.attachToRecyclerView(binding.walletManagementRecycleView)
    
                // toMutableList gives the adapter its own copy, so moves inside the adapter leave
                // walletList in server order for the filter.
                walletAdapter = WalletManagementAdapter(walletList.toMutableList(), if (isWalletCardSelectable) walletCardSelectCallback else null, itemTouchHelper)
                binding.walletManagementRecycleView.adapter = walletAdapter
            } else {
                ToastUtils.showShort(result.msg)
            }
        }
        // Same condition as the add menu entry, so the type list is only fetched when that entry
        // can be shown.
        if (!Mytools.shiwanFromManualAdd(this)) {
            HttpUtil.get(this, "/userCenter/userBank/getCanAddBankType.do", null, false) { result ->
                if (result.isSuccess) {
                    canAddWalletTypeList = Gson().fromJson(result.content, object : TypeToken<List<CanAddBankBean>>() {}.type)
                } else {
                    ToastUtils.showShort(result.msg)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding = ActivityWalletManagementBinding.bind(contentView)
        binding.walletManagementRecycleView.layoutManager = LinearLayoutManager(this)
        binding.walletManagementRecycleView.addItemDecoration(SpacingItemDecoration(ConvertUtils.dp2px(8f), true))
        val topTitleBinding = TopTitleBinding.bind(topView)
        topTitleBinding.imageLeft.setOnClickListener { onBackPressed() }
        topTitleBinding.middleTitle.text = getString(R.string.wallet_management_string)

        val listPopupWindowList = mutableListOf<ListPopupWindowItem>()
        if (!Mytools.shiwanFromManualAdd(this)) {
            listPopupWindowList.add(ListPopupWindowItem("添加钱包") { _, _ ->
                val walletAddTypeList = canAddWalletTypeList.map { it.typeName }.toMutableList()
                DialogUtil.showSimpleListDialog(
                    this@WalletManagementActivity,
                    "钱包类型",
                    walletAddTypeList,
                    true,
                    object : DialogSimpleItemSelectedListener {
                        override fun onSimpleItemSelected(dialog: Dialog, position: Int, item: String) {
                            // The dialog lists names in the order of canAddWalletTypeList, so
                            // position indexes it directly; a null typeNumber falls back to 1.
                            val walletAddTypeNumber = canAddWalletTypeList[position].typeNumber
                            startActivity(
                                AddWalletActivity.newIntent(
                                    this@WalletManagementActivity,
                                    item,
                                    walletAddTypeNumber ?: 1
                                )
                            )
                            dialog.dismiss()
                        }
                    }
                )
            })
        }
        listPopupWindowList.add(ListPopupWindowItem("钱包排序") { _, _ -> switchDragReorderState() })
        // The tag holds the index of the currently selected filter entry
        topTitleBinding.imageRight.tag = 0
        listPopupWindowList.add(ListPopupWindowItem("筛选") { _, _ ->
            if (!::walletAdapter.isInitialized) return@ListPopupWindowItem
            val checkedIndex = topTitleBinding.imageRight.tag as Int
            val types = mutableListOf("全部")
            // distinct keeps first-seen order, e.g. names [A, B, A] give ["全部", A, B], so position
            // 0 always means no filter.
            val typeNameList = walletList.map { it.defaultTypeName }
            types.addAll(typeNameList.distinct())
            DialogUtil.showSimpleRadioListDialog(
                this@WalletManagementActivity,
                "钱包类型",
                checkedIndex,
                types,
                object : DialogSimpleItemSelectedListener {
                    override fun onSimpleItemSelected(dialog: Dialog, position: Int, item: String) {
                        topTitleBinding.imageRight.tag = position
                        // Clearing the baseline keeps detectWalletOrderChange from submitting the
                        // order of a filtered subset.
                        beforeWalletList = emptyList()
                        // Reordering is only offered while the unfiltered list is shown
                        walletAdapter = WalletManagementAdapter(
                            if (item != "全部") walletList.filter { it.defaultTypeName == item }.toMutableList().also {
                                listPopupWindowList.find { it.itemName == "钱包排序" }.let { listPopupWindowList.remove(it) }
                            } else walletList.toMutableList().also {
                                if (listPopupWindowList.none { it.itemName == "钱包排序" }) {
                                    // Index 1 puts the sort entry back after the add entry when
                                    // that entry exists.
                                    listPopupWindowList.add(1, ListPopupWindowItem("钱包排序") { _, _ -> switchDragReorderState() })
                                }
                            },
                            if (isWalletCardSelectable) walletCardSelectCallback else null,
                            itemTouchHelper
                        )
                        binding.walletManagementRecycleView.adapter = walletAdapter
                        dialog.dismiss()
                    }
                })
        })


        topTitleBinding.rightText.run {
            visibility = if (isDragReorderEnable) View.VISIBLE else View.GONE
            layoutParams.width = resources.getDimension(R.dimen.all_appbar_size).toInt()
            text = "完成"
            setOnClickListener {
                // Passing false submits a changed order without asking; the baseline is updated
                // only afterwards, so a later back press compares against the saved order and does
                // not prompt again.
                switchDragReorderState(false)
                beforeWalletList = walletAdapter.sortedList
            }
        }

        topTitleBinding.imageRight.run {
            visibility = View.VISIBLE
            layoutParams.width = resources.getDimension(R.dimen.all_appbar_size).toInt()
            setPadding(0, 10.dp, 0, 10.dp)
            setImageResource(R.drawable.ic_more_dot)
            // The popup is built on each click from the current list, so entries removed or
            // restored by the filter show on the next opening.
            setOnClickListener { ListPopupWindow(this, listPopupWindowList, true).showAsDropDown(-6.dp, -24.dp) }
        }
    }

    private fun switchDragReorderState(isShowConfirmDialog: Boolean = true) {
        // Nothing to reorder until the first load has built the adapter.
        if (!::walletAdapter.isInitialized) return
        isDragReorderEnable = !isDragReorderEnable
        itemTouchHelperCallback.setDragEnabled(isDragReorderEnable)
        walletAdapter.isInDragMode = isDragReorderEnable
        val binding = TopTitleBinding.bind(topView)
        binding.imageRight.visibility = if (isDragReorderEnable) View.GONE else View.VISIBLE
        binding.rightText.visibility = if (isDragReorderEnable) View.VISIBLE else View.GONE
        // Entering drag mode records the starting order that leaving it is compared against.
        if (isDragReorderEnable) beforeWalletList = walletAdapter.sortedList
        // Leaving drag mode through the menu asks for confirmation by default.
        if (!isDragReorderEnable) detectWalletOrderChange(isShowConfirmDialog) {}
    }

    private fun detectWalletOrderChange(isShowConfirmDialog: Boolean = true, afterEvent: () -> Unit) {
        // With no adapter there is no order to check, so the follow-up action runs at once.
        if (!::walletAdapter.isInitialized) return afterEvent()
        // Drag mode is forced off here as well, because back presses reach this method without
        // going through switchDragReorderState.
        isDragReorderEnable = false
        itemTouchHelperCallback.setDragEnabled(false)
        walletAdapter.isInDragMode = false
        afterWalletList = walletAdapter.sortedList
        // An empty baseline means drag mode was never entered or a filter replaced the list, so
        // there is no earlier order to compare against and nothing is submitted.
        if (beforeWalletList.isNotEmpty() && afterWalletList != beforeWalletList) {
            if (isShowConfirmDialog) {
                DialogUtil.showSimpleDialog(this@WalletManagementActivity, "钱包顺序已变更，是否保留") { dialog, which ->
                    submitWalletOrder()
                    afterEvent()
                }.setNegativeButton("取消") { dialog, which ->
                    walletAdapter.updateList(beforeWalletList)
                    afterEvent()
                }
            } else {
                submitWalletOrder()
                afterEvent()
            }
        } else afterEvent()
    }

    private fun submitWalletOrder() {
        // Launched in lifecycleScope and not awaited, so afterEvent, including finishing the
        // screen, runs without waiting for this request.
        lifecycleScope.launch {
            // Wallets earlier in the list get a higher sort value
            requestApi { this.updateWalletSort(
                afterWalletList.map { it.id }.toString(),
                afterWalletList.map { (afterWalletList.size - afterWalletList.indexOf(it)).toString() }.toString())
            }
        }
    }
}
