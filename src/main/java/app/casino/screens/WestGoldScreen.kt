/*
 * Navigation screen that opens WestGoldHolderFragment with the stored bonus, and reports through
 * needAuth whether authorization is required.
 */
package app.casino.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import router.AppScreen
import org.melvorix.games_section.api.models.GameBonus
import org.melvorix.west_gold.presentation.holder.WestGoldHolderFragment

/**
 * GameScreenFactory builds this screen for GOLD_OF_WEST and passes both arguments explicitly.
 */
class WestGoldScreen(
    private val bonus: GameBonus = GameBonus.empty(),
    private val checkAuth: Boolean = true
) : AppScreen() {
    override fun createFragment(factory: FragmentFactory): Fragment {
        return WestGoldHolderFragment.newInstance(bonus)
    }

    override fun needAuth(): Boolean {
        return checkAuth
    }
}
