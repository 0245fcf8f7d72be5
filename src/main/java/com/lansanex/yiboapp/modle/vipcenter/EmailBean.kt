package com.lansanex.yiboapp.modle.vipcenter

/**
 * A station message; isShowMore is the expanded state of its row.
 */
class EmailBean(
    var title: String = "",
    var message: String? = null
) {
    @Transient var isShowMore: Boolean = false
}
