package org.melvorix.uikit.compose.components.buttons

/** The four heights of a design-system button, from 56 dp (LARGE) down to 24 dp (EXTRA_SMALL). */
enum class ButtonSize {
    LARGE,
    MEDIUM,
    SMALL,
    EXTRA_SMALL,
}
