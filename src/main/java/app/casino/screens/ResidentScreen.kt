/*
 * Opens the Resident game through the shared game holder, with an optional bonus and a per-screen
 * choice of whether sign-in is needed.
 */
package app.casino.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.melvorix.games_section.api.models.GameBonus
import router.AppScreen

/** The Resident game screen. */
class ResidentScreen(
    private val bonus: GameBonus = GameBonus.empty(),
    private val checkAuth: Boolean = true,
) : AppScreen() {

    /**
     * Every Resident screen uses GameHolderFragment with this fixed game type, so only the bonus
     * varies.
     */
    override fun createFragment(factory: FragmentFactory): Fragment =
        GameHolderFragment.newInstance(bonus, OneXGamesType.RESIDENT)

    /**
     * This defaults to true, so sign-in is asked for unless the caller passes false.
     */
    override fun needAuth(): Boolean = checkAuth
}
