/*
 * Enumerates the colour themes in an order where DARK and every theme after it count as dark.
 */
package com.melvorix.onexcore.themes

enum class Theme {
    LIGHT,
    LIGHT_RED,
    LIGHT_GREEN,
    LIGHT_YELLOW,
    LIGHT_BLUE,
    DARK,
    DARK_YELLOW,
    DARK_GREEN,
    DARK_RED,
    DARK_BLUE,
    NIGHT;

    companion object {
        /**
         * Compares ordinals, so a new light theme must be placed above DARK.
         */
        @JvmStatic
        fun isDarkTheme(theme: Theme): Boolean = theme >= DARK
    }
}
