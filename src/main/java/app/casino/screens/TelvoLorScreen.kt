/*
 * Navigation screen that opens TelvoLorFragment with the stored bonus, and reports through
 * needAuth whether authorization is required.
 */
package app.casino.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import router.AppScreen
import org.melvorix.book_of_ra.presentation.holder.TelvoLorFragment
import org.melvorix.games_section.api.models.GameBonus

/**
 * GameScreenFactory builds this screen for a type whose name differs from the class name.
 */
class TelvoLorScreen(
    private val bonus: GameBonus = GameBonus.empty(),
    private val checkAuth: Boolean = true
) : AppScreen() {
    override fun createFragment(factory: FragmentFactory): Fragment {
        return TelvoLorFragment.newInstance(bonus)
    }

    override fun needAuth(): Boolean {
        return checkAuth
    }
}
