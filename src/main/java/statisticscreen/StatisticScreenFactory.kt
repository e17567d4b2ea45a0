package statisticscreen

import com.github.terrakok.cicerone.Screen

/** A finished game's statistic screen (by its sport), and a player's screen within a game's statistic. */
class StatisticScreenFactory(
    private val headerScreen: (gameId: String, sportId: Long) -> Screen,
    private val playerScreen: (gameId: String, playerId: String) -> Screen,
) {
    fun getStatisticScreen(gameId: String, sportId: Long): Screen = headerScreen(gameId, sportId)

    fun getPlayerScreen(gameId: String, sportId: Long, playerId: String): Screen = playerScreen(gameId, playerId)
}
