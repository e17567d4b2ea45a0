package history

import games.GamesRepository

/** The bet-history feature as the edit-event graph takes it: the games of the history. */
interface BetHistoryFeature {
    fun gamesRepository(): GamesRepository
}
