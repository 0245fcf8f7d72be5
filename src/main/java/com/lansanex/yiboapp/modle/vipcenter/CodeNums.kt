/*
 * A Parcelable wrapper, made by Parcelize, around one int code that defaults to 0.
 */
package com.lansanex.yiboapp.modle.vipcenter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class CodeNums(val code: Int = 0) : Parcelable
