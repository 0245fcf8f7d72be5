/*
 * Loads member info and then pay methods once, when the activity-scoped ViewModel is created, and
 * exposes both to the recharge screens. A failed request leaves its field unset.
 */
package com.lansanex.yiboapp.recharge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lansanex.yiboapp.entify.Meminfo
import com.lansanex.yiboapp.network.requestApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class RechargeViewModel : ViewModel() {
    val payMethodFlow = MutableStateFlow<RechargePayMethodResponse?>(null)
    /**
     * Set only when the member info request succeeds. Reading it before that throws.
     */
    lateinit var memInfo: Meminfo
    var isDepositTutorialDevelop = true

    init {
        viewModelScope.launch {
            val result = requestApi { fetchMemberInfo() }
            result.ifSuccess { memInfo = it.content }

            val payMethodResult = requestApi { fetchPayMethods() }
            payMethodResult.ifSuccess {
                payMethodFlow.value = it.content
                isDepositTutorialDevelop = it.content.depositTutorialDevelop
            }
        }
    }
}
