/*
 * Navigation screen that opens SwampLandHolderFragment with the stored bonus, and reports through
 * needAuth whether authorization is required.
 */
package app.casino.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import router.AppScreen
import org.melvorix.games_section.api.models.GameBonus
import org.melvorix.swamp_land.presentation.holder.SwampLandHolderFragment

/**
 * With no arguments, needAuth returns true and the fragment receives GameBonus.empty().
 */
class SwampLandScreen(
    private val bonus: GameBonus = GameBonus.empty(),
    private val checkAuth: Boolean = true
) : AppScreen() {
    override fun createFragment(factory: FragmentFactory): Fragment {
        return SwampLandHolderFragment.newInstance(bonus)
    }

    override fun needAuth(): Boolean {
        return checkAuth
    }
}
