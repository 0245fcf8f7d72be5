/*
 * rows and aggsData are nullable and stay null when missing, while total defaults to 0.
 */
package com.lansanex.yiboapp.entify

/**
 * A page of third-party game records with the count and sums over all of them.
 */
class RecordsResultWraper(
    val total: Int = 0,
    val rows: List<RecordsBean>? = null,
    val aggsData: AggsData? = null
) {
    /**
     * The sums arrive as strings and default to "0".
     */
    class AggsData(
        val bettingMoneyCount: String = "0",
        val winMoneyCount: String = "0"
    )
}
