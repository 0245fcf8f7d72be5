/*
 * Selects whether odds are laid out in one line or a grid.
 */
package com.lansanex.yiboapp.adapter

/**
 * 赔率布局风格
 */
enum class OddsLayoutStyle {
    SingleLine,
    Grid
}
