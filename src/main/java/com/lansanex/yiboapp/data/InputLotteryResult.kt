/*
 * Holds parsed lottery input split into valid, duplicate and invalid entries.
 */
package com.lansanex.yiboapp.data

data class InputLotteryResult(val validSet:MutableSet<String> = mutableSetOf(), val duplicateList:MutableList<String> = mutableListOf(), val invalidList:MutableList<String> = mutableListOf())
