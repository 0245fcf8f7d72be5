/*
 * Two callbacks from the odds board: reload the odds, or submit the orders with a kickback value.
 */
package com.lansanex.yiboapp.listener

import com.lansanex.yiboapp.entify.PeilvOrder

interface PeilvListener {
    /**
     * Fetch the odds of the play at currentItemPos again.
     */
    fun onPeilvAcquire(currentItemPos: Int, peilv_touzhu: Boolean)

    fun onBetPost(orders: List<PeilvOrder>, kickback: Float)
}
