package com.lansanex.yiboapp.modle

/**
 * 用来写注单列表的自定义分类
 */
data class BetNumRecordType(val typeNumber:Int, val typeName:String)
