/*
 * Reports a picked row of a simple list dialog: the dialog, the row's position and its text.
 */
package com.lansanex.yiboapp.view.dialog.simple

import android.app.Dialog

interface DialogSimpleItemSelectedListener {
    fun onSimpleItemSelected(dialog: Dialog, position: Int, item: String)
}
