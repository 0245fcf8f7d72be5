/*
 * Fills a drawer grid or list with shortcut items. All rows use a single layout, chosen by the
 * shortcutType fixed for the adapter. Binding pulls the shared title, icon and card views out of
 * whichever layout was inflated. Tapping a card runs the item's action and then closes the drawer
 * that holds drawerLayoutBinding.
 */
package com.lansanex.yiboapp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lansanex.yiboapp.databinding.V11ItemDrawerBigShortcutBinding
import com.lansanex.yiboapp.databinding.V11ItemDrawerListShortcutBinding
import com.lansanex.yiboapp.databinding.V11ItemDrawerSmallShortcutBinding
import com.lansanex.yiboapp.view.DrawerShortcutItem

class DrawerShortcutAdapter(
    private val items: List<DrawerShortcutItem>,
    private val drawerLayoutBinding: ViewBinding,
    private val shortcutType: DrawerShortcutType,
) : RecyclerView.Adapter<DrawerShortcutViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrawerShortcutViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Every view holder gets the same layout because shortcutType never changes, so
        // getItemViewType is left at its default.
        val binding = when (shortcutType) {
            DrawerShortcutType.SMALL -> V11ItemDrawerSmallShortcutBinding.inflate(inflater, parent, false)
            DrawerShortcutType.BIG -> V11ItemDrawerBigShortcutBinding.inflate(inflater, parent, false)
            DrawerShortcutType.LIST -> V11ItemDrawerListShortcutBinding.inflate(inflater, parent, false)
        }
        return DrawerShortcutViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: DrawerShortcutViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        // The three layouts are unrelated binding classes, so their common views are collected
        // into one Triple to bind them the same way below.
        val (title, icon, cardView) = when (binding) {
            is V11ItemDrawerSmallShortcutBinding -> Triple(
                binding.title,
                binding.icon,
                binding.cardView,
            )
            is V11ItemDrawerBigShortcutBinding -> {
                // Only the big layout has a subtitle, so it is set here and not in the shared
                // code.
                binding.subtitle.text = item.subtitle
                Triple(binding.title, binding.icon, binding.cardView)
            }
            is V11ItemDrawerListShortcutBinding -> Triple(
                binding.title,
                binding.icon,
                binding.cardView,
            )
            else -> Triple(null, null, null)

        }
        // Safe calls matter only for the fallback branch, whose nulls make the bind a no-op for an
        // unknown binding type.
        title?.text = item.title
        icon?.setImageResource(item.iconRes)
        // The click runs the item's action first, then closes all drawers. The root of
        // drawerLayoutBinding must sit directly inside a DrawerLayout, or the cast throws
        // ClassCastException on tap.
        cardView?.setOnClickListener {
            item.clickEvent()
            (drawerLayoutBinding.root.parent as DrawerLayout).closeDrawers()
        }
    }
}
