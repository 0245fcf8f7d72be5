/*
 * A two-value enum: LOGIN has ordinal 0 and REGISTER has ordinal 1.
 */
package com.lansanex.yiboapp.view

enum class VerifyEntryPoint {
    LOGIN,
    REGISTER
}
