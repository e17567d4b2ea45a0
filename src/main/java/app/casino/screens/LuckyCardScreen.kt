/*
 * Screen entry for Lucky Card: createFragment passes the bonus to LuckyCardFragment.newInstance,
 * and needAuth returns checkAuth.
 */
package app.casino.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import org.melvorix.games_section.api.models.GameBonus
import org.melvorix.lucky_card.presentation.holder.LuckyCardFragment
import router.AppScreen

/**
 * A call with no arguments gives the default bonus and requires authentication. Either value can
 * be overridden.
 */
class LuckyCardScreen(
    @JvmField val bonus: GameBonus = GameBonus.defaultBonus(),
    @JvmField val checkAuth: Boolean = true,
) : AppScreen() {
    override fun createFragment(factory: FragmentFactory): Fragment =
        LuckyCardFragment.newInstance(bonus)

    override fun needAuth(): Boolean = checkAuth
}
