/*
 * Carries no value; callers choose their behaviour by the constant alone.
 */
package com.lansanex.yiboapp.enummodle

/**
 * Whether a result page replaces the shown data or adds to it.
 */
enum class FetchType {
    Refresh,
    Update
}
