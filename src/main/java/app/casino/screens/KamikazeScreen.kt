/*
 * Navigation screen for Kamikaze: it creates KamikazeHolderFragment with the stored bonus and
 * reports checkAuth through needAuth.
 */
package app.casino.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import org.melvorix.games_section.api.models.GameBonus
import org.melvorix.kamikaze.presentation.holder.KamikazeHolderFragment
import router.AppScreen

/**
 * Both fields are constructor defaults: the bonus is GameBonus.defaultBonus() and checkAuth is
 * true.
 */
class KamikazeScreen(
    @JvmField val bonus: GameBonus = GameBonus.defaultBonus(),
    @JvmField val checkAuth: Boolean = true,
) : AppScreen() {
    override fun createFragment(factory: FragmentFactory): Fragment =
        KamikazeHolderFragment.newInstance(bonus)

    override fun needAuth(): Boolean = checkAuth
}
