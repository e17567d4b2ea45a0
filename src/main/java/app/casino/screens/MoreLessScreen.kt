/*
 * Navigation screen for More Less that creates MoreLessFragment from its bonus and reports
 * checkAuth as its authentication requirement.
 */
package app.casino.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import org.melvorix.games_section.api.models.GameBonus
import org.melvorix.more_less.presentation.holder.MoreLessFragment
import router.AppScreen

/**
 * With no arguments, it uses the default bonus and requires authentication.
 */
class MoreLessScreen(
    @JvmField val bonus: GameBonus = GameBonus.defaultBonus(),
    @JvmField val checkAuth: Boolean = true,
) : AppScreen() {
    override fun createFragment(factory: FragmentFactory): Fragment =
        MoreLessFragment.newInstance(bonus)

    override fun needAuth(): Boolean = checkAuth
}
