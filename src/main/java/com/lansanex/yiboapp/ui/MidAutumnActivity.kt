/*
 * A TitleActivity screen that only supplies its title string.
 */
package com.lansanex.yiboapp.ui

class MidAutumnActivity : TitleActivity() {
    override fun screenTitle() = "喜迎中秋"
}
