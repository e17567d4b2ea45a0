/*
 * Navigation screen that opens SolitaireFragment with the stored bonus, and reports through
 * needAuth whether authorization is required.
 */
package app.casino.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import router.AppScreen
import org.melvorix.games_section.api.models.GameBonus
import org.melvorix.solitaire.presentation.holder.SolitaireFragment

/**
 * GameScreenFactory passes both values explicitly, so the defaults apply only to direct
 * construction.
 */
class SolitaireScreen(
    private val bonus: GameBonus = GameBonus.empty(),
    private val checkAuth: Boolean = true
) : AppScreen() {
    override fun createFragment(factory: FragmentFactory): Fragment {
        return SolitaireFragment.newInstance(bonus)
    }

    override fun needAuth(): Boolean {
        return checkAuth
    }
}
