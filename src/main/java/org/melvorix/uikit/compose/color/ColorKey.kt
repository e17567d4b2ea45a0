package org.melvorix.uikit.compose.color

/** Names a colour of the theme's palette ([ThemeColors]) for a component to draw with. */
enum class ColorKey {
    /** [ThemeColors.secondary60]. */
    SECONDARY60,
}
