package com.lansanex.yiboapp.interfaces

/**
 * A single-method callback, usable as a lambda, that receives one url string.
 */
fun interface OnGetChatRoomUrlListener {
    fun getChatRoomUrlListener(url: String)
}
