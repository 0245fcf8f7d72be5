/*
 * A process-wide singleton: the private constructor allows only INSTANCE, and serviceTime is one
 * shared mutable value that is 0 until set.
 */
package com.lansanex.yiboapp.modle

/**
 * Holds the six-mark server bet time, from which the zodiac year switch is timed.
 */
class LHCChangeShengxiaoTime private constructor() {
    var serviceTime: Long = 0

    companion object {
        private val INSTANCE = LHCChangeShengxiaoTime()

        @JvmStatic
        fun instance() = INSTANCE
    }
}
