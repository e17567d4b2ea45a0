package statisticscreen

import com.github.terrakok.cicerone.Screen

/** A finished game's statistic screen. */
class StatisticScreenFactory(private val headerScreen: (String) -> Screen) {
    fun getStatisticScreen(gameId: String, sportId: Long): Screen = headerScreen(gameId)
}
