/*
 * Holds one streak rule together with its nested Period and OddsEntity list. The @Transient fields
 * hold client-side state that Gson skips when reading and writing, so that state is set only on
 * the device.
 */
package com.lansanex.yiboapp.entify

/**
 * A long-dragon (streak) rule: the lottery and play, the streak length cl, its period and the
 * odds to bet on. startTime, closeTime and nextOpenTime are local clock times worked out from the
 * period; they and the closed flag are never sent.
 */
class ChangLongRule(
    var lotCode: String = "",
    var lotName: String = "",
    var playCode: String = "",
    var playName: String = "",
    var cl: Int = 0,
    var period: Period = Period(),
    var oddsArr: MutableList<OddsEntity> = mutableListOf()
) {
    /**
     * All three times start at 0, so until closeTime is set, isRuleClosing returns true: any
     * current clock value, for example 1000, is at least 0.
     */
    @Transient var startTime: Long = 0
    @Transient var closeTime: Long = 0
    @Transient var nextOpenTime: Long = 0
    /**
     * Read and written only through hasClosed and setClosed. It is separate from isRuleClosing,
     * which reads the clock on each call, so a rule can be past its close time while this flag is
     * still false.
     */
    @Transient private var closed = false

    fun hasClosed() = closed

    fun setClosed(closed: Boolean) {
        this.closed = closed
    }

    /** True once the local close time has come. */
    fun isRuleClosing() = System.currentTimeMillis() >= closeTime

    /**
     * Server times as "yyyy/MM/dd HH:mm:ss"; fnextstarttime may be empty.
     */
    class Period(
        var fnumberofperiod: String = "",
        var fstarttime: String = "",
        var fclosetime: String = "",
        var fnextstarttime: String? = null,
        var serverTime: String = ""
    )

    /**
     * isSelected is transient, so an odd read from JSON starts unselected until the screen marks
     * it.
     */
    class OddsEntity(
        var code: String = "",
        var name: String = "",
        var odd: String = "",
        @Transient var isSelected: Boolean = false
    )
}
