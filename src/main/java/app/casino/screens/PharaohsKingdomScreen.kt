/*
 * Navigation screen for Pharaohs Kingdom that wraps its bonus in PharaohsKingdomFragment and
 * reports whether authentication is needed.
 */
package app.casino.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import org.melvorix.games_section.api.models.GameBonus
import org.melvorix.pharaohs_kingdom.presentation.holder.PharaohsKingdomFragment
import router.AppScreen

/**
 * The defaults are GameBonus.defaultBonus() and checkAuth = true. Passing false makes needAuth
 * return false.
 */
class PharaohsKingdomScreen(
    @JvmField val bonus: GameBonus = GameBonus.defaultBonus(),
    @JvmField val checkAuth: Boolean = true,
) : AppScreen() {
    override fun createFragment(factory: FragmentFactory): Fragment =
        PharaohsKingdomFragment.newInstance(bonus)

    override fun needAuth(): Boolean = checkAuth
}
