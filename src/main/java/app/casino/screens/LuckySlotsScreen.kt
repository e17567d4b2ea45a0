/*
 * Screen entry for Lucky Slots that builds LuckySlotsFragment from its bonus and reports checkAuth
 * as its authentication requirement.
 */
package app.casino.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import org.melvorix.games_section.api.models.GameBonus
import org.melvorix.lucky_slot.presentation.holder.LuckySlotsFragment
import router.AppScreen

/**
 * Defaults are GameBonus.defaultBonus() and checkAuth = true, so unauthenticated access needs an
 * explicit false.
 */
class LuckySlotsScreen(
    @JvmField val bonus: GameBonus = GameBonus.defaultBonus(),
    @JvmField val checkAuth: Boolean = true,
) : AppScreen() {
    override fun createFragment(factory: FragmentFactory): Fragment =
        LuckySlotsFragment.newInstance(bonus)

    override fun needAuth(): Boolean = checkAuth
}
