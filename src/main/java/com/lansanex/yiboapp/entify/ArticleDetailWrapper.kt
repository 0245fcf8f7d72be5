/*
 * Holds one article's details; every field has a default, so an instance can be built with no
 * arguments.
 */
package com.lansanex.yiboapp.entify

data class ArticleDetailWrapper(
    val isFollow: Int = 0,
    val lotCode: String = "",
    val createDatetime: Long = 0,
    val nickName: String = "",
    val isRecommend: Int = 0,
    val id: Long = 0,
    val title: String = "",
    val isBest: Int = 0,
    val viewCount: Long = 0,
    val content: String = "",
    val parentForumArticle:Boolean = true
)
