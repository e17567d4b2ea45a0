/*
 * Navigation screen that opens TileMatchingFragment with a bonus and a game type, and reports the
 * auth requirement given at construction.
 */
package app.casino.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import router.AppScreen
import org.melvorix.games_section.api.models.GameBonus
import org.melvorix.tile_matching.presentation.holder.TileMatchingFragment

/**
 * No argument has a default. GameScreenFactory uses this class for ODYSSEY and FRUIT_BLAST, and
 * forwards each constant as gameType to TileMatchingFragment.newInstance.
 */
class TileMatchingScreen(
    private val bonus: GameBonus,
    private val gameType: OneXGamesType,
    private val checkAuth: Boolean,
) : AppScreen() {
    override fun createFragment(factory: FragmentFactory): Fragment {
        return TileMatchingFragment.newInstance(bonus, gameType)
    }

    override fun needAuth(): Boolean {
        return checkAuth
    }
}
