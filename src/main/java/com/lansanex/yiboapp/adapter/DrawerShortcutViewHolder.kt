/*
 * Holds any view binding; callers cast it to the concrete binding type.
 */
package com.lansanex.yiboapp.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class DrawerShortcutViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
