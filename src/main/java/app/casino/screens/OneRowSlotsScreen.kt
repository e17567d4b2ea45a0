/*
 * Navigation screen for one-row slots: it forwards both the bonus and a OneXGamesType to
 * OneRowSlotsHolderFragment, and needAuth returns checkAuth.
 */
package app.casino.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.melvorix.games_section.api.models.GameBonus
import org.melvorix.one_row_slots.presentation.holder.OneRowSlotsHolderFragment
import router.AppScreen

/**
 * Unlike the sibling screens, it has no default values, so callers must supply bonus, gameType and
 * checkAuth explicitly.
 */
class OneRowSlotsScreen(
    @JvmField val bonus: GameBonus,
    @JvmField val gameType: OneXGamesType,
    @JvmField val checkAuth: Boolean,
) : AppScreen() {
    /**
     * The bonus and gameType are passed to newInstance in that order.
     */
    override fun createFragment(factory: FragmentFactory): Fragment =
        OneRowSlotsHolderFragment.newInstance(bonus, gameType)

    override fun needAuth(): Boolean = checkAuth
}
