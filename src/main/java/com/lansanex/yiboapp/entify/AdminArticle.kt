package com.lansanex.yiboapp.entify

/**
 * A notice (/native/new_notice.do); content is HTML.
 */
class AdminArticle(val content: String? = null)
