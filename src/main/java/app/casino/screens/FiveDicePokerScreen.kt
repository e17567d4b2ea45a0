/*
 * Screen entry for Five Dice Poker: it builds FiveDicePokerFragment with the given bonus, and
 * needAuth returns checkAuth as given.
 */
package app.casino.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import org.melvorix.five_dice_poker.presentation.holder.FiveDicePokerFragment
import org.melvorix.games_section.api.models.GameBonus
import router.AppScreen

/**
 * Omitted arguments fall back to the default bonus and to requiring authentication, so a bare
 * constructor call is enough.
 */
class FiveDicePokerScreen(
    @JvmField val bonus: GameBonus = GameBonus.defaultBonus(),
    @JvmField val checkAuth: Boolean = true,
) : AppScreen() {
    override fun createFragment(factory: FragmentFactory): Fragment =
        FiveDicePokerFragment.newInstance(bonus)

    override fun needAuth(): Boolean = checkAuth
}
