package statisticscreen

import com.github.terrakok.cicerone.Screen

/** A finished game's statistic screen, and a player's screen within a game's statistic. */
class StatisticScreenFactory(
    private val headerScreen: (String) -> Screen,
    private val playerScreen: (gameId: String, playerId: String) -> Screen,
) {
    fun getStatisticScreen(gameId: String, sportId: Long): Screen = headerScreen(gameId)

    fun getPlayerScreen(gameId: String, sportId: Long, playerId: String): Screen = playerScreen(gameId, playerId)
}
