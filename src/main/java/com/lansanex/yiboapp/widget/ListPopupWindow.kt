/*
 * Shows a bubble-style list popup sized to its content and centred horizontally on an anchor view,
 * with an optional arrow above or below the list. The popup's width is unknown until it has been
 * laid out. For that reason the first call to showAsDropDown or showAsDropUp shows it invisibly,
 * measures it in a posted task, stores the horizontal offset in internalOffsetX, dismisses it and
 * calls itself again. Every later call takes the else branch and shows it directly. Menu style
 * hides the arrows and is passed to the adapter to change how rows look.
 */
package com.lansanex.yiboapp.widget

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.PopupWindow
import com.blankj.utilcode.util.ScreenUtils
import com.lansanex.yiboapp.custom.SimpleItemDecoration
import com.lansanex.yiboapp.databinding.ViewListPopupWindowBinding
import com.lansanex.yiboapp.extensions.dp

/**
 * 气泡选择弹窗
 *
 * @param anchorView 锚点View
 * @param items ListPopupWindowItem对象集合
 *
 * 使用示例:
 * ```
 * val items = ArrayList<ListPopupWindowItem>().apply {
 *     add(ListPopupWindowItem("PopupItemA", R.drawable.ic_dice_one_orange_24px) { index, item ->
 *         LogUtils.d("${item.itemName} ${index} Clicked.")
 *     })
 *     add(ListPopupWindowItem("PopupItemB") { index, item ->
 *         LogUtils.d("${item.itemName} ${index} Clicked.")
 *     })
 * }
 * val popupWindow = ListPopupWindow(
 *      binding.anchorView,
 *      items,
 *      previewMode
 * )
 * popupWindow.showAsDropDown() //在锚点View下展示
 * ```
 */
class ListPopupWindow @JvmOverloads constructor(
    private val anchorView: View,
    val items: List<ListPopupWindowItem>,
    private var isMenuStyle: Boolean = false
) : PopupWindow() {

    private val context: Context = anchorView.context
    /**
     * Cleared only by menu style in init; nothing else in this class changes it.
     */
    private var isShowArrow: Boolean = true
    /**
     * Null until the first measured show. Once set, it is reused, so a later change of anchor or
     * list width does not recompute it.
     */
    private var internalOffsetX: Int? = null
    private val binding: ViewListPopupWindowBinding

    init {
        width = LayoutParams.WRAP_CONTENT
        height = LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        with(ViewListPopupWindowBinding.inflate(LayoutInflater.from(context))) {
            binding = this
        }
        if (isMenuStyle) {
            isShowArrow = false
        }
        binding.recycleView.run {
            addItemDecoration(SimpleItemDecoration())
            adapter = ListPopupWindowAdapter(
                this@ListPopupWindow,
                items,
                if (items.any { it.itemIconRes != null }) {
                    Gravity.START
                } else {
                    Gravity.CENTER
                },
                isMenuStyle
            )
        }
        contentView = binding.root
    }

    /**
     * isShowArrow为true时，箭头在气泡窗口的顶部，旨在气泡窗口在锚点View的下部时候使用
     */
    @JvmOverloads
    fun showAsDropDown(xOff: Int = 0, yOff: Int = 0) {
        // Hidden on the measuring pass so the popup is never seen at the wrong position before it
        // is moved.
        binding.root.visibility = if (internalOffsetX == null) View.INVISIBLE else View.VISIBLE
        if (internalOffsetX == null) { //只执行一次，目的是为了在气泡未显示的时候，求出气泡的正确偏移位置
            if (!isShowing) {
                // The window must be showing for binding.root to get a width; the isShowing check
                // avoids showing it a second time if it is already up.
                showAsDropDown(anchorView)
            }
            // Posted so the measurement runs after the layout pass that gives binding.root its
            // width.
            anchorView.post {
                // Centres the bubble: an anchor 300 px wide and a bubble 200 px wide give 50,
                // while a wider bubble gives a negative offset that shifts it left.
                internalOffsetX = (anchorView.width - binding.root.width) / 2
                internalOffsetX?.let { offsetX ->
                    Rect().run {
                        anchorView.getGlobalVisibleRect(this)
                        // 位置超出屏幕左侧，则 offsetX = 0
                        if (this.left + offsetX < 0) {
                            // If centring would push the left edge off screen, the bubble is
                            // aligned with the anchor's left edge instead, e.g. anchor left 10 and
                            // offset -50.
                            internalOffsetX = 0
                        }
                        // 位置超出右侧
                        if (this.left + offsetX + binding.root.width > ScreenUtils.getAppScreenWidth()) {
                            // Aligns the bubble's right edge with the anchor's right edge; this
                            // check runs after the left one and overrides it when both apply.
                            internalOffsetX = anchorView.width - binding.root.width
                        }
                    }
                }
                // Dismissing and recursing with internalOffsetX now set shows the popup visibly at
                // the computed offset.
                dismiss()
                showAsDropDown(xOff, yOff)
            }
        } else { //根据能够计算出气泡的正确偏移位置之后，再显示
            // The caller's xOff is added on top of the stored centring offset.
            showAsDropDown(
                anchorView,
                (internalOffsetX ?: 0) + xOff,
                yOff
            )
            binding.arrowBottom.visibility = View.GONE
            binding.arrow.visibility = if (isShowArrow) View.VISIBLE else View.GONE
            // Posted so the arrow is centred only after layout has given both the root and the
            // arrow their widths.
            anchorView.post {
                // translationX is set, not added, so each reshow places the arrow at the center.
                binding.arrow.translationX = (binding.root.width / 2 - binding.arrow.width / 2).toFloat()
            }
        }
    }

    /**
     * isShowArrow为true时，箭头在气泡窗口的底部，旨在气泡窗口在锚点View的上部时候使用
     */
    @JvmOverloads
    fun showAsDropUp(xOff: Int = 0, yOff: Int = 0) {
        binding.root.visibility = if (internalOffsetX == null) View.INVISIBLE else View.VISIBLE
        if (internalOffsetX == null) { //只执行一次，目的是为了在气泡未显示的时候，求出气泡的正确偏移位置
            if (!isShowing) {
                // The drop-up path also measures by dropping the popup down first; the posted task
                // needs only the width, and the height is read later from the same root.
                showAsDropDown(anchorView)
            }
            anchorView.post {
                internalOffsetX = (anchorView.width - binding.root.width) / 2
                internalOffsetX?.let { offsetX ->
                    Rect().run {
                        anchorView.getGlobalVisibleRect(this)
                        // 位置超出屏幕左侧，则 offsetX = 0
                        if (this.left + offsetX < 0) {
                            internalOffsetX = 0
                        }
                        // 位置超出右侧
                        if (this.left + offsetX + binding.root.width > ScreenUtils.getAppScreenWidth()) {
                            internalOffsetX = anchorView.width - binding.root.width
                        }
                    }
                }
                dismiss()
                showAsDropUp(xOff, yOff)
            }
        } else { //根据能够计算出气泡的正确偏移位置之后，再显示
            yOff.let { yOffset ->
                // 气泡高度：整个气泡连同所有Item，在上面首次显示时测得
                val itemsHeightSum = binding.root.height
                // Y 偏移量：Y 轴方向往上移动，使气泡的锚点指向 anchor 偏上中间位置
                val itemsHeightOffset = itemsHeightSum + anchorView.height
                // Moves the bubble up by its own height plus the anchor's height so that its
                // bottom sits at the anchor's top, e.g. a 200 px bubble, a 48 px anchor and yOff 0
                // give a y offset of -248.
                showAsDropDown(
                    anchorView,
                    (internalOffsetX ?: 0) + xOff,
                    yOffset - itemsHeightOffset
                )
                // Only one arrow is visible at a time, so the top arrow is hidden here.
                binding.arrow.visibility = View.GONE
                binding.arrowBottom.visibility = if (isShowArrow) View.VISIBLE else View.GONE
                anchorView.post {
                    binding.arrowBottom.translationX = (binding.root.width / 2 - binding.arrowBottom.width / 2).toFloat()
                    // The bottom arrow is pushed down below the list by 12 dp plus the list
                    // height, and like translationX it is set anew on each call.
                    binding.arrowBottom.translationY = (12.dp + binding.recycleView.height).toFloat()
                }
            }
        }
    }

}
