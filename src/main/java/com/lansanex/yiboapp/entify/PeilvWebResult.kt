/*
 * Implements java.io.Serializable so a whole cell can be passed between components. Kotlin's
 * @Transient marks the JVM fields transient, so neither Gson nor Java serialization carries the
 * client-side fields.
 */
package com.lansanex.yiboapp.entify

import java.io.Serializable

/**
 * One odds cell of a play as the server sends it (code, playCode, numName, lotType and the odds
 * range). The current* odds follow the rebate bar; selection, input money and the group fields are
 * set on the client while betting and are never sent.
 */
class PeilvWebResult(
    var code: String = "",
    var playCode: String = "",
    var parentCode: String = "",
    var numName: String = "",
    var lotType: String = "",
    var maxOdds: Float = 0f,
    var minOdds: Float = 0f,
    var secondMaxOdds: Float = 0f,
    var secondMinodds: Float = 0f,
    var rakeback: Float = 0f,
    var currentOdds: Float = 0f,
    var currentSecondOdds: Float = 0f,
    var currentMinOdds: Float = 0f,
    var helpNumber: String? = null
) : Serializable {
    /**
     * After Java deserialization these fields hold JVM defaults (false, 0 or null), not their
     * Kotlin initial values.
     */
    @Transient var isSelected: Boolean = false
    @Transient var inputMoney: Float = 0f
    @Transient var itemName: String = ""
    @Transient var firstIndex: Int = 0
    @Transient var secondIndex: Int = 0
    /**
     * Lets one cell hold nested HonestResult groups, and each group holds further PeilvWebResult
     * cells.
     */
    @Transient var odds: List<HonestResult>? = null
    @Transient var currentSelectPlayCode: String = ""
    @Transient var currentSelectPlayName: String = ""
    @Transient var selectedPosSortWhenClick: Int = 0
}
