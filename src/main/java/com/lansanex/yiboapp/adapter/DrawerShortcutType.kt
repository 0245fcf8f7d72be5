/*
 * Picks which of the three shortcut item layouts DrawerShortcutAdapter inflates.
 */
package com.lansanex.yiboapp.adapter

enum class DrawerShortcutType {
    SMALL, BIG, LIST
}
