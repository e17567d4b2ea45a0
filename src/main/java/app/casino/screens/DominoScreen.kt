/*
 * Navigation screen that opens the Domino game: createFragment wraps the stored bonus in a
 * DominoFragment, and needAuth returns the checkAuth flag.
 */
package app.casino.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import org.melvorix.domino.presentation.holder.DominoFragment
import org.melvorix.games_section.api.models.GameBonus
import router.AppScreen

/**
 * Called with no arguments, it uses GameBonus.defaultBonus() and requires authentication.
 */
class DominoScreen(
    @JvmField val bonus: GameBonus = GameBonus.defaultBonus(),
    @JvmField val checkAuth: Boolean = true,
) : AppScreen() {
    override fun createFragment(factory: FragmentFactory): Fragment =
        DominoFragment.newInstance(bonus)

    override fun needAuth(): Boolean = checkAuth
}
