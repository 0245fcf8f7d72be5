/*
 * Holds a group row's binding and gives gameLobbyGroupExpandLayout to the Expandable contract as
 * the view to expand and collapse, with no image view.
 */
package com.lansanex.yiboapp.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.ItemGameLobbyGroupBinding
import com.lansanex.yiboapp.view.recycleanim.ExpandableViewHoldersUtil

class GameLobbyListGroupViewHolder(val binding: ItemGameLobbyGroupBinding) : RecyclerView.ViewHolder(binding.root), ExpandableViewHoldersUtil.Expandable {
    override fun getExpandView(): View = binding.gameLobbyGroupExpandLayout

    override fun getExpandImageView(): ImageView? = null
}
