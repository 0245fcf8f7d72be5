/*
 * Forum article type codes with display titles. Lookup by code falls back to All for null or
 * unmatched input, and only Follow and My require login.
 */
package com.lansanex.yiboapp.enums

import kotlin.jvm.JvmStatic

// 论坛文章类型枚举
enum class ForumArticleType(val type: String, val title: String) {
    All("ALL", "全部"),
    Recommend("RECOMMEND", "推荐"),
    Hot("HOT", "热门"),
    Best("BEST", "精华"),
    Follow("FOLLOW", "我的关注"),
    My("MY", "我的心水");

    val isNeedLogin: Boolean
        get() = listOf(Follow, My).contains(this)

    companion object {
        @JvmStatic
        fun getByType(typeName: String?): ForumArticleType {
            return entries.firstOrNull { it.type == typeName } ?: All
        }
    }
}
