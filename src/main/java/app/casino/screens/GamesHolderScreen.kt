package app.casino.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.melvorix.games_section.api.models.GameBonus
import router.AppScreen

/** The screen of the themed slot games that share one holder (Christmas, Thrones, Star Wars, World Cup, Formula 1). */
class GamesHolderScreen(
    private val bonus: GameBonus = GameBonus.empty(),
    private val gameType: OneXGamesType,
    private val checkAuth: Boolean = true,
) : AppScreen() {

    override fun createFragment(factory: FragmentFactory): Fragment = GameHolderFragment.newInstance(bonus, gameType)

    override fun needAuth(): Boolean = checkAuth
}
