/*
 * Compares the old and new codes ignoring case. A null old code never matches, and a null fragment
 * makes the call do nothing. Moving between two other plays changes nothing.
 */
package com.lansanex.yiboapp.ui.bet

/**
 * On a play change: leaving the long-dragon play (cl_changlong) clears its area and brings back
 * the rebate bar; entering it hides the bar. The simple and chat bet pages share this.
 */
internal fun BetFragment?.switchChangLongPlay(selectedCode: String?, newCode: String) {
    val wasChangLong = selectedCode.equals("cl_changlong", true)
    val isChangLong = newCode.equals("cl_changlong", true)
    if (wasChangLong && !isChangLong) {
        this?.apply {
            clearChangLongPlayArea()
            onCellNumSelect(false)
            showRakeBackBar(true)
        }
    } else if (!wasChangLong && isChangLong) {
        this?.showRakeBackBar(false)
    }
}
