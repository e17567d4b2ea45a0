package gamenotification

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.Screen
import router.AppScreen
import statistic.tabs.header.presentation.StatisticHeaderFragment

/** The sports game that a game notification opens: the game's header (its two teams and score). */
class GameNotificationScreenFactory {
    fun gameScreen(gameId: Long, constId: Long, matchName: String, sportId: Long, isLive: Boolean): Screen = GameScreen(gameId)

    private class GameScreen(private val gameId: Long) : AppScreen() {
        override fun createFragment(factory: FragmentFactory) = StatisticHeaderFragment.newInstance(gameId.toString())

        override fun needAuth(): Boolean = false
    }
}
