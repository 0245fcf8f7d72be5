/*
 * Parcelable tutorial button label and link; the one-argument constructor supplies the default
 * label.
 */
package com.lansanex.yiboapp.recharge

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TutorialUrlItem(val button: String = "存款教程", val url: String = "") : Parcelable {
    constructor(url: String) : this("存款教程", url)
}
