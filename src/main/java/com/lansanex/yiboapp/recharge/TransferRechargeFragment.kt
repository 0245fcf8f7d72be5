package com.lansanex.yiboapp.recharge

/**
 * Group key for bank transfer pay methods.
 */
const val PAY_GROUP_BANK = "bank"
