/*
 * Two app variants, plus helpers that test which one a value is.
 */
package com.norvino.enums

// v2 or v11
enum class AppVersion() {
    V2, V11;

    fun isV2(): Boolean {
        return this == V2
    }

    fun isV11(): Boolean {
        return this == V11
    }
}
