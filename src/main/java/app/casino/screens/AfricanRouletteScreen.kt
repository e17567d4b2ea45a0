/*
 * Navigation screen that opens AfricanRouletteFragment. createFragment builds it from the stored
 * bonus, and needAuth returns the checkAuth flag given at construction.
 */
package app.casino.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import router.AppScreen
import org.melvorix.african_roulette.presentation.holder.AfricanRouletteFragment
import org.melvorix.games_section.api.models.GameBonus

/**
 * Both arguments have defaults, so AfricanRouletteScreen() passes GameBonus.empty() and requires
 * authorization.
 */
class AfricanRouletteScreen(
    private val bonus: GameBonus = GameBonus.empty(),
    private val checkAuth: Boolean = true
) : AppScreen() {
    override fun createFragment(factory: FragmentFactory): Fragment {
        return AfricanRouletteFragment.newInstance(bonus)
    }

    override fun needAuth(): Boolean {
        return checkAuth
    }
}
