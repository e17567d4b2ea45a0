/*
 * Navigation screen that opens CrystalFragment with the stored bonus, and reports through needAuth
 * whether authorization is required.
 */
package app.casino.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import router.AppScreen
import org.melvorix.crystal.presentation.holder.CrystalFragment
import org.melvorix.games_section.api.models.GameBonus

/**
 * Defaults make CrystalScreen() equal to CrystalScreen(GameBonus.empty(), true).
 */
class CrystalScreen(
    private val bonus: GameBonus = GameBonus.empty(),
    private val checkAuth: Boolean = true
) : AppScreen() {
    override fun createFragment(factory: FragmentFactory): Fragment {
        return CrystalFragment.newInstance(bonus)
    }

    override fun needAuth(): Boolean {
        return checkAuth
    }
}
