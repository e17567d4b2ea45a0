package models

import recycler.DiffableItem

/** What a click in the popular feed's sport row picks: all sports, the sport filter, or one sport. */
sealed interface SportGameItem : DiffableItem {
    data object All : SportGameItem
    data object Filter : SportGameItem
    data class Sport(val id: Long, val title: String) : SportGameItem
}
