package org.melvorix.cyber.game.core.compose.tabs.model

/** The space above a tabs row. */
enum class TabsMarginType { NO_MARGIN, EXTRA_TOP }
