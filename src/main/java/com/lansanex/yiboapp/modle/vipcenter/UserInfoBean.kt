package com.lansanex.yiboapp.modle.vipcenter

import java.math.BigDecimal

/**
 * The member's account info (/native/user_info.do).
 */
class UserInfoBean(
    val username: String? = null,
    val realName: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val qq: String? = null,
    val wechat: String? = null,
    val money: BigDecimal = BigDecimal.ZERO
)
