/*
 * A radio-style list adapter. Each row shows a circle icon, lit for the row whose position equals
 * selectedIndex and then tinted with the theme color. Taps report the position and string to the
 * callback.
 */
package com.lansanex.yiboapp.view.dialog.simple

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.databinding.ItemSimpleRadioListBinding
import com.lansanex.yiboapp.extensions.setOnClickListenerWithDelay
import com.lansanex.yiboapp.helper.ThemeHelper.tintThemeColor

class SimpleRadioListAdapter(
    private var selectedIndex: Int = 0,
    private val itemList: List<String>,
    private val itemSelectedListener: (position: Int, itemString: String) -> Unit,
) : RecyclerView.Adapter<SimpleRadioListViewHolder>() {

    /**
     * Taken from the parent in onCreateViewHolder, which RecyclerView calls before any bind, so it
     * is set by the time onBindViewHolder reads it.
     */
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleRadioListViewHolder {
        context = parent.context
        return SimpleRadioListViewHolder(
            ItemSimpleRadioListBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: SimpleRadioListViewHolder, position: Int) {
        with(holder.binding) {
            // With selectedIndex 2, only the third row gets icon_circle_light, and an index
            // outside 0 until size marks no row. Tapping does not change selectedIndex here.
            itemSimpleRadioListRadio.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    if (selectedIndex == position) R.drawable.icon_circle_light else R.drawable.icon_circle
                )
            )
            itemSimpleRadioListRadio.tintThemeColor()
            itemSimpleRadioListText.text = itemList[position]
        }
        holder.itemView.setOnClickListenerWithDelay {
            itemSelectedListener.invoke(position, itemList[position])
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}
