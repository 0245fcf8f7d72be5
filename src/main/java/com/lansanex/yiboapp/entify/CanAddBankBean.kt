package com.lansanex.yiboapp.entify

/**
 * A wallet type the member may still add.
 */
class CanAddBankBean(
    val typeName: String = "",
    val typeNumber: Int? = null
)
