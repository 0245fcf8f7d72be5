/*
 * Holds a single constant, FC3D, for a lottery handled apart from its family.
 */
package com.lansanex.yiboapp.data

/**
 * Lotteries that need their own handling beside their LotteryType family.
 */
enum class LotteryEnum {
    FC3D
}
