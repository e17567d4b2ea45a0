/*
 * Navigation screen for Games Mania: createFragment hands the bonus to
 * GamesManiaFragment.newInstance, and needAuth echoes checkAuth.
 */
package app.casino.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import org.melvorix.games_mania.presentation.holder.GamesManiaFragment
import org.melvorix.games_section.api.models.GameBonus
import router.AppScreen

/**
 * The bonus defaults to GameBonus.defaultBonus(). Authentication is required unless checkAuth is
 * passed as false.
 */
class GamesManiaScreen(
    @JvmField val bonus: GameBonus = GameBonus.defaultBonus(),
    @JvmField val checkAuth: Boolean = true,
) : AppScreen() {
    override fun createFragment(factory: FragmentFactory): Fragment =
        GamesManiaFragment.newInstance(bonus)

    override fun needAuth(): Boolean = checkAuth
}
