/*
 * Holds a single WheelView, which is also the item's root view.
 */
package com.lansanex.yiboapp.adapter

import androidx.recyclerview.widget.RecyclerView
import com.norvino.widget.datapickdialog.view.WheelView

class OpenResultLotteryBallViewHolder(val wheelView: WheelView) : RecyclerView.ViewHolder(wheelView)
