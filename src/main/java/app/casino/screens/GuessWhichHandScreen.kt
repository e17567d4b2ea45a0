/*
 * Screen entry for Guess Which Hand that passes its bonus to GuessWhichHandHolderFragment and
 * reports its authentication requirement from checkAuth.
 */
package app.casino.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import org.melvorix.games_section.api.models.GameBonus
import org.melvorix.guess_which_hand.presenter.holder.GuessWhichHandHolderFragment
import router.AppScreen

/**
 * With default arguments, the bonus is GameBonus.defaultBonus() and needAuth returns true.
 */
class GuessWhichHandScreen(
    @JvmField val bonus: GameBonus = GameBonus.defaultBonus(),
    @JvmField val checkAuth: Boolean = true,
) : AppScreen() {
    override fun createFragment(factory: FragmentFactory): Fragment =
        GuessWhichHandHolderFragment.newInstance(bonus)

    override fun needAuth(): Boolean = checkAuth
}
