package org.melvorix.renbeno.action_menu.api

/** What a game's action menu offers, by what the game has. */
data class ActionMenuDialogParams(
    val gameId: Long,
    val subGameId: Long,
    val statGameId: String,
    val constId: Long,
    val live: Boolean,
    val sportId: Long,
    val statisticAvailable: Boolean,
    val marketsAvailable: Boolean,
    val filterAvailable: Boolean,
    val duelAvailable: Boolean,
    val subscriptionAvailable: Boolean,
    val componentKey: String,
)
