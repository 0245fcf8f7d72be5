/*
 * Hint colors for odds inputs, exposed to Java as OddsGridAdapterKt.
 */
@file:JvmName("OddsGridAdapterKt")

package com.lansanex.yiboapp.ui.bet

import android.graphics.Color

const val ODDS_BLUR_INPUT_HINT_COLOR = Color.WHITE
/**
 * parseColor runs at class initialisation, so unlike Color.WHITE this cannot be const.
 */
val ODDS_INPUT_HINT_COLOR = Color.parseColor("#bbbbbb")
