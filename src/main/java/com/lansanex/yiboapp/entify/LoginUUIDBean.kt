package com.lansanex.yiboapp.entify

/**
 * A stored login: the username and its account id.
 */
class LoginUUIDBean(
    val username: String = "",
    val accountId: Long = 0
)
