/*
 * Opens the shared records screen on its sport list by putting type 5 on the intent before the
 * base onCreate runs.
 */
package com.lansanex.yiboapp.ui.gameshall

import android.os.Bundle
import com.lansanex.yiboapp.ui.RecordsActivity

/** The sport bet records: RecordsActivity's sport list (type 5), for the plain intent its callers send. */
class SportRecordsActivity : RecordsActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        intent.putExtra("type", 5)
        super.onCreate(savedInstanceState)
    }
}
