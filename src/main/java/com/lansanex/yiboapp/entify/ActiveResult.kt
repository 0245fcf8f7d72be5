/*
 * A serializable, mutable record of one promotion, with times held as Long and the coded values
 * given in the inline comments.
 */
package com.lansanex.yiboapp.entify

/**
 * sort defaults to Int.MAX_VALUE, so an unset entry comes last in an ascending sort.
 */
data class ActiveResult(
    var title: String = "",
    var id: Long = 0,
    var overTime: Long = 0,
    var updateTime: Long = 0,
    var titleImgUrl: String = "",
    var content: String = "",
    //0已读
    var readFlag: Int = 0,
    var status: Int = 0,
    //1：电子优惠 2：彩票优惠 3：体育优惠 4：电竞优惠 5：真人优惠 6：捕鱼优惠
    var typeId: Int = 0,
    var sort: Int = 0x7fffffff
) : java.io.Serializable
