/*
 * Navigation screen that opens ScratchCardsFragment with the stored bonus, and reports through
 * needAuth whether authorization is required.
 */
package app.casino.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import router.AppScreen
import org.melvorix.games_section.api.models.GameBonus
import org.melvorix.scratch_card.presentation.holder.ScratchCardsFragment

/**
 * Defaults are GameBonus.empty() and true, so the no-argument screen always requires
 * authorization.
 */
class ScratchCardScreen(
    private val bonus: GameBonus = GameBonus.empty(),
    private val checkAuth: Boolean = true
) : AppScreen() {
    override fun createFragment(factory: FragmentFactory): Fragment {
        return ScratchCardsFragment.newInstance(bonus)
    }

    override fun needAuth(): Boolean {
        return checkAuth
    }
}
