/*
 * The wait runs on the owner's lifecycleScope, so it is dropped if the owner is destroyed first.
 * Both presenter flags are set before upDataPlayRuleSelected reads them.
 */
package com.lansanex.yiboapp.ui.bet

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Once the bet fragment just put in place is attached, its first play rule is chosen, in quick mode. */
internal fun <T> T.selectFirstPlayLater(presenter: BetPresenter, isOfficial: Boolean) where T : LifecycleOwner, T : BetContract.View {
    lifecycleScope.launch {
        delay(200)
        presenter.isColdHot = true
        presenter.isNormalTouzhu = false
        upDataPlayRuleSelected(isOfficial, 0, true)
    }
}
