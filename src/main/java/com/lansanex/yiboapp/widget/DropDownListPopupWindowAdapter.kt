/*
 * Binds each ListPopupWindowItem to a row with an optional icon and a name, colouring the selected
 * row with selectedColor and the others with defaultColor; both colours are picked from the theme
 * when the adapter is built. Tapping a row calls the item's onClick with its position, records
 * that position as selected, then dismisses the owning popup window.
 */
package com.lansanex.yiboapp.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.databinding.ItemDropDownListPopupWindowBinding
import com.lansanex.yiboapp.helper.ThemeHelper

class DropDownListPopupWindowAdapter(
    private val popupWindow: PopupWindow,
    val items: List<ListPopupWindowItem>,
    private var selectedIndex: Int = 0,
    private val selectedColor: Int = if (ThemeHelper.isBlurTheme()) Color.WHITE else ThemeHelper.getThemeColor(),
    private val defaultColor: Int = if (ThemeHelper.isBlurTheme()) Color.GRAY else Color.BLACK
) : RecyclerView.Adapter<DropDownListPopupWindowViewHolder>() {
    /**
     * Taken from the first parent seen in onCreateViewHolder and reused by onBindViewHolder for
     * drawables, which works because a bind always follows at least one create.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DropDownListPopupWindowViewHolder {
        if (!this::context.isInitialized) {
            context = parent.context
        }
        return DropDownListPopupWindowViewHolder(
            ItemDropDownListPopupWindowBinding.inflate(
                LayoutInflater.from(context),
                parent, false
            )
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(
        holder: DropDownListPopupWindowViewHolder,
        position: Int
    ) = with(items[position]) item@{
        with(holder.binding) {
            // GONE rather than INVISIBLE, so rows without an icon don't keep its space.
            icon.visibility = if (itemIconRes == null) View.GONE else View.VISIBLE
            if (itemIconRes != null) {
                icon.setImageResource(itemIconRes)
                // The icon tint follows the same selected/default rule as the text colour below.
                icon.imageTintList = ColorStateList.valueOf(
                    if (selectedIndex == position) selectedColor else defaultColor
                )
            }
            name.setTextColor(
                if (selectedIndex == position) selectedColor else defaultColor
            )
            name.text = itemName
            // The ripple background and root colour are chosen from the theme on every bind, so a
            // theme change shows up whenever rows are rebound.
            itemLayout.background = ContextCompat.getDrawable(
                context,
                if (ThemeHelper.isBlurTheme()) R.drawable.bg_ripple_btn_light else R.drawable.bg_ripple_btn
            )
            root.setBackgroundColor(if (ThemeHelper.isBlurTheme()) Color.BLACK else Color.WHITE)
            root.setOnClickListener {
                onClick.invoke(position, this@item)
                // selectedIndex changes only after onClick returns; no rows are notified and the
                // window is dismissed right after, so the new colour shows only if this adapter
                // binds again.
                selectedIndex = position
                popupWindow.dismiss()
            }
        }
    }

}
