/*
 * Lists the selectable app themes, each pairing a sort order and display label with the name the
 * server sends and a skin package file. The companion maps a server name or package name back to
 * its theme and falls back to RED when nothing matches.
 */
package com.lansanex.yiboapp.helper

@Suppress("unused")
enum class AppTheme(
    val sort: Int,
    val themeName: String,
    val serverThemeName: String,
    val themePackageName: String
) {
    RED(1, "红色主题", "red", ""),
    GREEN(2, "绿色主题", "green", "theme-green.skin"),
    BLUE(3, "蓝色主题", "blue", "theme-blue.skin"),
    SIMPLE_BLUE(4, "简约主题", "simple", "theme-simple-blue.skin"),
    BLUR_ORANGE(5, "毛玻璃主题（橙色）", "blur_orange", "theme-maoboli-orange.skin"),
    BLUR_BLUE(6, "毛玻璃主题（蓝色）", "blur_blue", "theme-maoboli-blue.skin"),
    BLUR_PURPLE(7, "毛玻璃主题（紫色）", "blur_purple", "theme-maoboli-purple.skin"),
    BLUR_REAL(8, "真人海报主题", "realman", "theme-maoboli-real.skin"),
    ;

    companion object {
        @JvmStatic
        @JvmName("fromServerThemeName")
        fun fromServerThemeName(serverThemeName: String): AppTheme {
            return entries.find { it.serverThemeName == serverThemeName } ?: RED
        }

        @JvmStatic
        @JvmName("fromThemeName")
        fun fromThemeName(themeName: String): AppTheme {
            // Despite the parameter name, this compares against themePackageName, not themeName,
            // so display labels never match and give RED.
            return entries.find { it.themePackageName == themeName } ?: RED
        }
    }
}
