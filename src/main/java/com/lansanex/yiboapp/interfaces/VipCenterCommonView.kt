package com.lansanex.yiboapp.interfaces

import com.lansanex.yiboapp.entify.VipCenterLevelBean
import com.lansanex.yiboapp.modle.vipcenter.EmailBean

/**
 * The two results a VIP center view receives. Both arguments may be null, so implementations must
 * check them.
 */
interface VipCenterCommonView {
    fun refreshVipLevel(vipCenterLevelBean: VipCenterLevelBean?)

    fun getStationMessages(emailBeanList: List<EmailBean>?)
}
