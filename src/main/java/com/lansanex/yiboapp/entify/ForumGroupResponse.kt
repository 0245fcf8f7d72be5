/*
 * Describes one forum group by id, title and lotCode.
 */
package com.lansanex.yiboapp.entify

data class ForumGroupResponse(
    val groupTitle: String = "",
    val id: Long = 0,
    val lotCode: String = ""
)
