/*
 * Single-method hook that maps a given default color to another color.
 */
package com.norvino.interfaces

interface SkinThemeDelegate {
    fun getColor(defaultColor: Int): Int
}
