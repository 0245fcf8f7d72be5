/*
 * Decrypts Base64 text with a single DES key that is built once from a Base64-decoded constant.
 * decrypt decodes the input, runs DES in ECB mode with PKCS5 padding and returns the resulting
 * bytes as a string.
 */
package com.lansanex.yiboapp.utils

import android.util.Base64

import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec

object DesUtils {
    private const val KEY_STRING = "REPLACE_WITH_BASE64_DES_KEY"
    private val KEY_BYTES = Base64.decode(KEY_STRING, Base64.DEFAULT)
    /**
     * Declared after KEY_BYTES because object properties initialize top to bottom, and
     * getSecretKey reads KEY_BYTES.
     */
    private val KEY = getSecretKey()

    private fun getSecretKey(): SecretKey {
        val keySpec = DESKeySpec(KEY_BYTES)
        val secretKeyFactory = SecretKeyFactory.getInstance("DES")
        return secretKeyFactory.generateSecret(keySpec)
    }

    /**
     * 解密一个 Base64 编码的字符串
     * @param encryptedBase64String 加密后的 Base64 字符串
     * @return 解密后的原始字符串
     */
    fun decrypt(encryptedBase64String: String): String{
        try {
            // A new Cipher is made on each call because a Cipher instance holds state and is not
            // thread-safe.
            val cipher = Cipher.getInstance("DES/ECB/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, KEY)

            // 1. 将 Base64 字符串解码为字节数组
            val encryptedBytes = Base64.decode(encryptedBase64String, Base64.DEFAULT)

            // 2. 执行解密操作
            val decryptedBytes = cipher.doFinal(encryptedBytes)

            // 3. 将解密后的字节数组转换为字符串
            return String(decryptedBytes)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure, such as bad Base64 or bad padding, is rethrown as a RuntimeException
            // that includes the input text.
            throw RuntimeException("DES Decryption Failed: $encryptedBase64String", e)
        }
    }
}
