package entity

import dto.MarketItem

/**
 * A game as its feed describes its sub-games: the game, its type and the type of its main game
 * (equal when the game is itself the main one), whether it has insights, its sub-game entries.
 */
data class GameDetails(
    val gameId: Long?,
    val gameName: String?,
    val gameType: Long?,
    val mainGameType: Long?,
    val hasInsights: Boolean?,
    val marketItems: List<MarketItem>?,
)
