/*
 * Describes a shortcut with icons, link and sort order; its two flags default to true.
 */
package com.lansanex.yiboapp.entify

data class LobbyShortcutBean(
    val browserOpen: Boolean = true,
    val hotIcon: String = "",
    val icon: String = "",
    val link: String = "",
    val menuName: String = "",
    val sortNo: Int = 0,
    val typeFlag: String = "",
    val unLoginShow: Boolean = true
)
