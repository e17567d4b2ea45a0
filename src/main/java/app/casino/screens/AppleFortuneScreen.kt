/*
 * Navigation screen that opens AppleFortuneFragment with the stored bonus and reports through
 * needAuth whether authorization is required.
 */
package app.casino.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import router.AppScreen
import org.melvorix.apple_fortune.presentation.holder.AppleFortuneFragment
import org.melvorix.games_section.api.models.GameBonus

/**
 * With no arguments, the bonus is GameBonus.empty() and checkAuth is true, so needAuth returns
 * true.
 */
class AppleFortuneScreen(
    private val bonus: GameBonus = GameBonus.empty(),
    private val checkAuth: Boolean = true
) : AppScreen() {
    override fun createFragment(factory: FragmentFactory): Fragment {
        return AppleFortuneFragment.newInstance(bonus)
    }

    override fun needAuth(): Boolean {
        return checkAuth
    }
}
