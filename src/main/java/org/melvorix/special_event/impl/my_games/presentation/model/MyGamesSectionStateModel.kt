package org.melvorix.special_event.impl.my_games.presentation.model

/** The state of a section of the my-games screen. */
object MyGamesSectionStateModel {
    /** Where a section stands: a section named by the event's content starts active. */
    enum class Status { ACTIVE }
}
