package com.lansanex.yiboapp.modle.vipcenter

/**
 * The codes one number position can take.
 */
class CodeRankBean(val codeNums: List<CodeNums> = emptyList())
