package com.lansanex.yiboapp.entify

/**
 * Sticky event with the name of the lottery being bet on.
 */
class CpNameBean(val name: String)
