package com.lansanex.yiboapp.interfaces

import com.lansanex.yiboapp.entify.PayWayNewChannel

/**
 * A functional callback that gives the chosen list position and its channel object.
 */
fun interface OnPayChannelSelectListener {
    fun onPayChannelSelect(position: Int, channel: PayWayNewChannel.OnlineListBean)
}
