/*
 * Binds each ListPopupWindowItem to a row of the bubble popup, with an optional icon and a name
 * tinted by ThemeHelper and a gravity handed in by ListPopupWindow. A tap calls the item's onClick
 * with its position and then dismisses the popup. In menu style each row also gets a minimum
 * width, padding, black 16 sp text and start gravity, applied after the normal styling so they
 * take precedence.
 */
package com.lansanex.yiboapp.widget

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.ItemListPopupWindowBinding
import com.lansanex.yiboapp.extensions.dp
import com.lansanex.yiboapp.helper.ThemeHelper

class ListPopupWindowAdapter(
    private val popupWindow: PopupWindow,
    val items: List<ListPopupWindowItem>,
    private val itemGravity: Int,
    private val isMenuStyle: Boolean
) : RecyclerView.Adapter<ListPopupWindowViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ListPopupWindowViewHolder {
        return ListPopupWindowViewHolder(
            ItemListPopupWindowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ListPopupWindowViewHolder, position: Int) =
        with(items[position]) item@{
            with(holder.binding) {
                (rootFrame.layoutParams as? FrameLayout.LayoutParams)?.gravity = itemGravity
                // GONE keeps rows without an icon from reserving its space.
                icon.visibility = if (itemIconRes == null) View.GONE else View.VISIBLE
                if (itemIconRes != null) {
                    icon.setImageResource(itemIconRes)
                    ThemeHelper.tintThemeColor(icon)
                }
                ThemeHelper.tintThemeColor(name)
                name.text = itemName
                // onClick runs before dismiss, so the handler is called while the popup is still
                // showing.
                root.setOnClickListener {
                    onClick.invoke(position, this@item)
                    popupWindow.dismiss()
                }

                //菜单样式
                if (isMenuStyle) {
                    // Rows narrower than 140 dp are widened to 140 dp.
                    root.minimumWidth = 140.dp
                    root.setPadding(16.dp, 12.dp, 16.dp, 12.dp)
                    // Black replaces the theme tint set on name above, because this runs later in
                    // the same bind.
                    name.setTextColor(Color.BLACK)
                    name.textSize = 16F
                    (rootFrame.layoutParams as? FrameLayout.LayoutParams)?.gravity =
                        Gravity.START
                }
            }
        }

}
