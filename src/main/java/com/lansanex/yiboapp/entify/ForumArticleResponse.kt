/*
 * Pairs a total count with a list of article rows; both default to zero or empty.
 */
package com.lansanex.yiboapp.entify

data class ForumArticleResponse(
    val total: Int = 0,
    val rows: List<ForumArticleInfo> = emptyList()
)
