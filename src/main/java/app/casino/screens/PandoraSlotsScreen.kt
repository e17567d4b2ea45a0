/*
 * Screen entry for Pandora Slots: createFragment passes the bonus to
 * PandoraSlotsHolderFragment.newInstance, and needAuth reports checkAuth.
 */
package app.casino.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import org.melvorix.games_section.api.models.GameBonus
import org.melvorix.pandoraslots.presentation.holder.PandoraSlotsHolderFragment
import router.AppScreen

/**
 * Omitted arguments give GameBonus.defaultBonus() and checkAuth = true, so by default needAuth
 * returns true.
 */
class PandoraSlotsScreen(
    @JvmField val bonus: GameBonus = GameBonus.defaultBonus(),
    @JvmField val checkAuth: Boolean = true,
) : AppScreen() {
    override fun createFragment(factory: FragmentFactory): Fragment =
        PandoraSlotsHolderFragment.newInstance(bonus)

    override fun needAuth(): Boolean = checkAuth
}
