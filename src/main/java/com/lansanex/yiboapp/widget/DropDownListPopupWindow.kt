/*
 * Shows a full-width drop-down list of items in a PopupWindow, built on a RecyclerView whose
 * adapter receives this window so a tapped row can dismiss it. All setup happens in the
 * constructor: size, touch behaviour, inflation, adapter and initial scroll, and then the inflated
 * root becomes the content view. The caller still has to call showAsDropDown to display it.
 */
package com.lansanex.yiboapp.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.PopupWindow
import com.blankj.utilcode.util.ScreenUtils
import com.lansanex.yiboapp.databinding.ViewDropDownListPopupWindowBinding

/**
 * 下拉选择弹窗
 *
 * @param anchorView 锚点View
 * @param items ListPopupWindowItem对象集合
 * @param selectedIndex 默认选中项索引
 * @param heightScale items超过15个时, heightScale为弹窗占屏幕高度的百分比
 *
 * 使用示例:
 * ```
 * val items = ArrayList<ListPopupWindowItem>().apply {
 *      add(ListPopupWindowItem("Test2E", R.drawable.ic_dice_one_orange_24px) { index, item ->
 *          LogUtils.d("${item.itemName} ${index} Clicked.")
 *      })
 *      add(ListPopupWindowItem("Test2F", null) { index, item ->
 *          LogUtils.d("${item.itemName} ${index} Clicked.")
 *      })
 *  }
 *  DropDownListPopupWindow(binding.tabLayout, items).showAsDropDown(binding.tabLayout)
 * ```
 */
class DropDownListPopupWindow(
    private val anchorView: View,
    val items: List<ListPopupWindowItem>,
    private var selectedIndex: Int = 0,
    private val heightScale: Float = .5F
) : PopupWindow() {

    companion object {
        const val MAX_ITEMS_THRESHOLD = 15
    }

    private val context: Context = anchorView.context
    private val binding: ViewDropDownListPopupWindowBinding

    init {
        width = LayoutParams.MATCH_PARENT
        // Only lists longer than 15 items get a fixed height, e.g. a 2000 px app screen with the
        // default heightScale of .5 gives 1000 px; 15 or fewer items wrap their content.
        height = if (items.size > MAX_ITEMS_THRESHOLD) {
            (ScreenUtils.getAppScreenHeight() * heightScale).toInt()
        } else {
            LayoutParams.WRAP_CONTENT
        }
        isOutsideTouchable = true
        // Focusable together with outside-touchable lets a tap outside the window, or the back
        // key, dismiss it.
        isFocusable = true
        with(ViewDropDownListPopupWindowBinding.inflate(LayoutInflater.from(context))) {
            recycleView.run {
                adapter = DropDownListPopupWindowAdapter(
                    this@DropDownListPopupWindow,
                    items,
                    selectedIndex
                )
                // Brings the preselected row into view when the list is taller than the window.
                scrollToPosition(selectedIndex)
            }
            // binding is a val assigned exactly once here, inside the with block, so contentView
            // below can read it.
            binding = this
        }
        contentView = binding.root
    }

}
