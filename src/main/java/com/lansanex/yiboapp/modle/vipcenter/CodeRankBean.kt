package com.lansanex.yiboapp.modle.vipcenter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The codes one number position can take.
 */
@Parcelize
class CodeRankBean(val codeNums: List<CodeNums> = emptyList()) : Parcelable
