/*
 * Navigation screen that opens SpinAndWinFragment with the stored bonus, and reports through
 * needAuth whether authorization is required.
 */
package app.casino.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import router.AppScreen
import org.melvorix.games_section.api.models.GameBonus
import org.melvorix.spin_and_win.presentation.holder.SpinAndWinFragment

/**
 * Both fields are private and fixed at construction, so one instance always builds the same
 * fragment arguments.
 */
class SpinAndWinScreen(
    private val bonus: GameBonus = GameBonus.empty(),
    private val checkAuth: Boolean = true
) : AppScreen() {
    override fun createFragment(factory: FragmentFactory): Fragment {
        return SpinAndWinFragment.newInstance(bonus)
    }

    override fun needAuth(): Boolean {
        return checkAuth
    }
}
