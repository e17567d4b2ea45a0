package org.melvorix.cyber.game.core.compose.tabs.model

import collections.EventList

/** A row of tabs and the id of the chosen one. */
data class TabsUiModel(
    val items: EventList<TabUiModel>,
    val selectedId: Long,
)

/** One tab: its id (given back on a click) and title. */
data class TabUiModel(val id: Long, val title: String)
