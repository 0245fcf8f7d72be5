/*
 * A mutable holder that is filled one field at a time before it is sent. Its text fields start
 * null, and amount and dueTime start at zero.
 */
package com.lansanex.yiboapp.entify

/**
 * One long-dragon bet, sent as JSON in the orderList of /native/doClBet.do. dueTime is the local
 * close time of its rule.
 */
class ChangLongOrder {
    var lotCode: String? = null
    var period: String? = null
    var ruleName: String? = null
    var playName: String? = null
    var ruleCode: String? = null
    var oddCode: String? = null
    var oddName: String? = null
    var odd: String? = null
    var amount: Int = 0
    var dueTime: Long = 0
}
