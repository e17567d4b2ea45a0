package org.melvorix.uikit.components.toolbar.base.components

/** How a navigation bar's button looks: [ACTIVE] in the bar's colour, [STATIC] dimmed. */
enum class NavigationBarButtonType { ACTIVE, STATIC }
