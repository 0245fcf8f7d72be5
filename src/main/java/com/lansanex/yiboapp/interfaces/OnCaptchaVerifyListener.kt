/*
 * Captcha result callback; implementers must handle success, while failure defaults to doing
 * nothing.
 */
package com.lansanex.yiboapp.interfaces

interface OnCaptchaVerifyListener {
    /**
     * 验证成功
     */
    fun onCaptchaVerifySuccess()

    /**
     * 验证失败
     */
    fun onCaptchaVerifyFailed() {}
}
