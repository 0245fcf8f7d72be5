package com.lansanex.yiboapp.entify

/**
 * An extra field of the sub-account registration form: label (name), the form key (eleName), the
 * check pattern and the required/validate flags as the server sends them.
 */
class RegConfig(
    val name: String = "",
    val eleName: String = "",
    val regex: String? = null,
    val required: Int = 0,
    val validate: Int = 0
)
