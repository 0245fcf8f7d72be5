/*
 * A mutable record that is stamped with addTime when saved and ordered by that time.
 */
package com.lansanex.yiboapp.entify

/**
 * A recently played game, kept locally for the usual-games row; sorts newest first.
 */
class SavedGameData : Comparable<SavedGameData> {
    var gameModuleCode: Int = 0
    var addTime: Long = 0
    var lotName: String? = null
    var lotCode: String? = null
    var lotteryIcon: String? = null
    var lotType: String? = null
    var subPlayName: String? = null
    var subPlayCode: String? = null
    var cpVersion: String? = null

    /**
     * The comparison is reversed, with other.addTime on the left, so sorting puts the larger time
     * first; for example, 200 sorts before 100.
     */
    override fun compareTo(other: SavedGameData) = other.addTime.compareTo(addTime)
}
