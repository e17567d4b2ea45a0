/*
 * Navigation screen that opens ZentaLioFragment with the stored bonus, and reports through
 * needAuth whether authorization is required.
 */
package app.casino.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import router.AppScreen
import org.melvorix.games_section.api.models.GameBonus
import org.melvorix.zentalio.presentation.holder.ZentaLioFragment

/**
 * GameScreenFactory builds this screen for SEA_BATTLE, passing the caller's bonus and checkAuth
 * unchanged.
 */
class ZentaLioScreen(
    private val bonus: GameBonus = GameBonus.empty(),
    private val checkAuth: Boolean = true
) : AppScreen() {
    override fun createFragment(factory: FragmentFactory): Fragment {
        return ZentaLioFragment.newInstance(bonus)
    }

    override fun needAuth(): Boolean {
        return checkAuth
    }
}
