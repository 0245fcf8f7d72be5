/*
 * Shows forum lottery groups with a single selected row. A tap reads the row's position from the
 * root view's tag, stores it as selectedPosition, reports the chosen group to the callback and
 * redraws all rows. Each row is then bound with whether its position matches the selection.
 */
package com.lansanex.yiboapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.ItemForumLotteryGroupBinding
import com.lansanex.yiboapp.entify.ForumGroupResponse

class ForumLotteryGroupAdapter(
    private val infoList: List<ForumGroupResponse>,
    private var selectedPosition: Int,
    private val onLotteryGroupSelected: (ForumGroupResponse) -> Unit
) : RecyclerView.Adapter<ForumLotteryGroupViewHolder>() {

    private lateinit var context: Context

    override fun getItemCount(): Int {
        return infoList.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ForumLotteryGroupViewHolder {
        if (!::context.isInitialized) {
            context = parent.context
        }

        // Inflated without a parent, so the root's layout params come from the RecyclerView's
        // layout manager and not from the item XML.
        val binding = ItemForumLotteryGroupBinding.inflate(LayoutInflater.from(context))

        binding.root.setOnClickListener {
            // The root's tag must hold the row position as an Int, or this cast throws when
            // tapped.
            selectedPosition = binding.root.tag as Int
            onLotteryGroupSelected(infoList[selectedPosition])
            // A full refresh redraws both the previously selected row and the new one.
            notifyDataSetChanged()
        }

        return ForumLotteryGroupViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ForumLotteryGroupViewHolder, position: Int) {
        holder.bindView(context, selectedPosition == position, infoList[position])
    }

}
