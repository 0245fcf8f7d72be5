package com.lansanex.yiboapp.listener

/**
 * A generic single-method callback that carries one result of type T.
 */
fun interface OnResultListener<T> {
    fun onResultListener(result: T)
}
