package org.melvorix.uikit.components.toolbar.base

/** Whether a navigation bar shows its search field, and with the keyboard up. */
enum class DSSearchFieldState { HIDE, SHOW, SHOW_WITH_KEYBOARD }
