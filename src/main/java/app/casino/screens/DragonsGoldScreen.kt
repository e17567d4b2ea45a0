/*
 * Navigation screen that opens DragonsGoldFragment with the stored bonus, and reports through
 * needAuth whether authorization is required.
 */
package app.casino.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import router.AppScreen
import org.melvorix.dragons_gold.presentation.holder.DragonsGoldFragment
import org.melvorix.games_section.api.models.GameBonus

/**
 * When checkAuth is false, needAuth returns false for this screen.
 */
class DragonsGoldScreen(
    private val bonus: GameBonus = GameBonus.empty(),
    private val checkAuth: Boolean = true
) : AppScreen() {
    override fun createFragment(factory: FragmentFactory): Fragment {
        return DragonsGoldFragment.newInstance(bonus)
    }

    override fun needAuth(): Boolean {
        return checkAuth
    }
}
