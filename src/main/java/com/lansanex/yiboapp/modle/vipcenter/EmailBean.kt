package com.lansanex.yiboapp.modle.vipcenter

/**
 * A station message (status 1 unread, 2 read); isShowMore is the expanded state of its row, and
 * onOpen is told when the row is expanded.
 */
class EmailBean(
    var title: String = "",
    var message: String? = null,
    var id: Long = 0,
    var status: Int = 0
) {
    @Transient var onOpen: ((EmailBean) -> Unit)? = null

    @Transient var isShowMore: Boolean = false
        set(value) {
            if (value && !field) onOpen?.invoke(this)
            field = value
        }
}
