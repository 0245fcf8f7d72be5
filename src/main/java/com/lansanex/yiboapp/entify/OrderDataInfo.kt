/*
 * A plain mutable cart entry. Its string fields start null, so readers must allow for unset
 * values.
 */
package com.lansanex.yiboapp.entify

/**
 * A bet held in the local cart before it is posted.
 */
class OrderDataInfo {
    var user: String? = null
    var subPlayName: String? = null
    var subPlayCode: String? = null
    var money: Float = 0f
    var numbers: String? = null
    var cpCode: String? = null
    var lotcode: String? = null
    var lottype: String? = null
    var lottreyIcon: String? = null
    var oddsCode: String? = null
    var oddsName: String? = null
    var rate: Float = 0f
    /**
     * beishu and mode start at 1, not 0, so a new entry already has a usable multiple and mode;
     * zhushu starts at 0.
     */
    var beishu: Int = 1
    var zhushu: Int = 0
    var mode: Int = 1
    var itemType: Int = 0
    var saveTime: Long = 0
    var cpVersion: String? = null
}
