/*
 * Editor-to-host callbacks: deliver editor HTML and report empty content.
 */
package com.lansanex.yiboapp.forum

interface QuillCallBack {
    fun postEditorHtml(value: String)
    fun postBtnClickable(isEmpty: Boolean)
}
