/*
 * Pairs a value with a key; showOther is false when omitted.
 */
package com.lansanex.yiboapp.entify

data class BankCodeListItem(val value: String, val key: String, val showOther: Boolean = false)
