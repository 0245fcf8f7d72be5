/*
 * Adapts an OkHttp Callback to one lambda, which OkHttp calls on its own background thread.
 */
package com.lansanex.yiboapp.data

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Reply of a file upload: success with the reply text, or failure with none.
 */
class FileResultCallback(private val onResult: (success: Boolean, response: String?) -> Unit) : Callback {
    override fun onFailure(call: Call, e: IOException) = onResult(false, null)

    override fun onResponse(call: Call, response: Response) {
        // use closes the response after the body has been read in full as text.
        response.use { onResult(it.isSuccessful, it.body?.string()) }
    }
}
