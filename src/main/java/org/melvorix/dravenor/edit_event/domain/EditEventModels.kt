package org.melvorix.dravenor.edit_event.domain

/** A game whose event is being picked: its teams, start (seconds) and market groups. */
data class GameEventsModel(
    val gameId: Long,
    val isLive: Boolean,
    val team1: String,
    val team2: String,
    val start: Long,
    val groups: List<EventGroupModel>,
) {
    /** The teams as the coupon shows them. */
    val teams: String get() = "$team1 - $team2"
}

/** The markets of one group of a game. */
data class EventGroupModel(val groupId: Long, val events: List<EventModel>)

/** A market of a game: its type and parameter, name and coefficient ([coefText] as shown); a [blocked] one can't be picked. */
data class EventModel(
    val gameId: Long,
    val groupId: Long,
    val type: Long,
    val param: Double,
    val name: String,
    val coef: Double,
    val coefText: String,
    val blocked: Boolean,
)
