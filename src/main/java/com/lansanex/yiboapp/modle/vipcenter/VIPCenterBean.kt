package com.lansanex.yiboapp.modle.vipcenter

/**
 * A member-centre row: an entry (name, icon, code routed by StartActivityUtil) or, with isTitle, a
 * group title. righttopData is the badge count, as text.
 */
class VIPCenterBean(
    val name: String,
    val resId: Int,
    val code: String
) {
    var isTitle: Boolean = false
    var righttopData: String? = null
}
