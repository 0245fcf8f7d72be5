package com.lansanex.yiboapp.widget

/**
 * @param itemName 项名称
 * @param itemIconRes 项图标, 为null则无图标
 * @param onClick 点击事件
 */
data class ListPopupWindowItem(
    val itemName: String,
    val itemIconRes: Int? = null,
    val onClick: (index: Int, ListPopupWindowItem) -> Unit
)
