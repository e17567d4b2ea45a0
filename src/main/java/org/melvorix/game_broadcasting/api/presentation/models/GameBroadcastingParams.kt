package org.melvorix.game_broadcasting.api.presentation.models

/** What a broadcast player plays: the game's stream of kind [videoType]. */
data class GameBroadcastingParams(
    val gameId: Long,
    val live: Boolean,
    val finished: Boolean,
    val sportId: Long,
    val videoType: Int,
    val videoId: String,
    val subGameId: Long,
)
