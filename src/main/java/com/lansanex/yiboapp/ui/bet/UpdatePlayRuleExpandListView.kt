/*
 * Passes play rules to either the official fragment or betFragment, and registers the activity as
 * the rule-select callback first; if that fragment is null, nothing happens.
 */
package com.lansanex.yiboapp.ui.bet

import com.lansanex.yiboapp.entify.BcLotteryPlay

import kotlinx.coroutines.delay

suspend fun BetActivity.updatePlayRuleExpandListView(isOfficial: Boolean,playRules: List<BcLotteryPlay>?) {
    // Suspends for 200 ms before updating; if the coroutine is cancelled during the wait, the
    // update is skipped.
    delay(200)
    if (isOfficial) {
        officialBetFragment?.setRuleSelectCallback(this)
        officialBetFragment?.updatePlayRules(playRules)
    } else {
        betFragment?.setRuleSelectCallback(this)
        betFragment?.updatePlayRules(playRules)
    }
}
