/*
 * Navigation screen for Eastern Nights: it passes the constructor's bonus to
 * EasternNightsHolderFragment.newInstance and reports checkAuth through needAuth.
 */
package app.casino.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import org.melvorix.eastern_nights.presentation.holder.EasternNightsHolderFragment
import org.melvorix.games_section.api.models.GameBonus
import router.AppScreen

/**
 * Both parameters are optional. By default the bonus is GameBonus.defaultBonus() and checkAuth is
 * true.
 */
class EasternNightsScreen(
    @JvmField val bonus: GameBonus = GameBonus.defaultBonus(),
    @JvmField val checkAuth: Boolean = true,
) : AppScreen() {
    override fun createFragment(factory: FragmentFactory): Fragment =
        EasternNightsHolderFragment.newInstance(bonus)

    override fun needAuth(): Boolean = checkAuth
}
