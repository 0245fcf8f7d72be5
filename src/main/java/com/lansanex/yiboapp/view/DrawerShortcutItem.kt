/*
 * Holds one drawer shortcut: its icon resource, title, optional subtitle and click action.
 */
package com.lansanex.yiboapp.view

data class DrawerShortcutItem(val iconRes: Int, val title: String, val subtitle: String = "", val clickEvent: () -> Unit)
