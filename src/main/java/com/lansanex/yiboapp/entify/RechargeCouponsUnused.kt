/*
 * Carries a single boolean, false by default.
 */
package com.lansanex.yiboapp.entify

import com.google.gson.annotations.SerializedName

/**
 * Gson fills it from the JSON key "unused".
 */
data class RechargeCouponsUnused(@SerializedName("unused") val isShowBadge :Boolean = false)
