package com.lansanex.yiboapp.modle.vipcenter

/**
 * A rebate choice: label is shown, value is sent.
 */
class RebateBean(
    val label: String = "",
    val value: String = ""
)
