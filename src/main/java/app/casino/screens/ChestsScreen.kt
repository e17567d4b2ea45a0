/*
 * Navigation screen that opens ChestsHolderFragment with a bonus and a game type, and reports the
 * auth requirement given at construction.
 */
package app.casino.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import router.AppScreen
import org.melvorix.chests.presentation.holder.ChestsHolderFragment
import org.melvorix.games_section.api.models.GameBonus

/**
 * No argument has a default. GameScreenFactory uses this one class for three types (PIRATE_CHEST,
 * POSEIDON, SHERLOCK_SECRET), and each passes its own constant as gameType.
 */
class ChestsScreen(
    private val bonus: GameBonus,
    private val gameType: OneXGamesType,
    private val checkAuth: Boolean,
) : AppScreen() {
    override fun createFragment(factory: FragmentFactory): Fragment {
        return ChestsHolderFragment.newInstance(bonus, gameType)
    }

    override fun needAuth(): Boolean {
        return checkAuth
    }
}
