/*
 * Case-insensitive string checks for the literal switch values "on" and "off".
 */
package com.example.anuo.immodule.extensions

object ChatExtensions {
    fun String.isOn(): Boolean {
        return equals("on", ignoreCase = true)
    }

    fun String.isOff(): Boolean {
        return equals("off", ignoreCase = true)
    }

}
