/*
 * Selects whether SimpleItemDecoration draws dividers between rows or between columns.
 */
package com.lansanex.yiboapp.custom

enum class ItemDecorationOrientation{
    HORIZONTAL,VERTICAL
}
