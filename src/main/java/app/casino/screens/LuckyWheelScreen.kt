/*
 * Navigation screen for Lucky Wheel: it wraps the bonus in LuckyWheelFragment and reports through
 * needAuth whether authentication is required.
 */
package app.casino.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import org.melvorix.games_section.api.models.GameBonus
import org.melvorix.lucky_wheel.presentation.holder.LuckyWheelFragment
import router.AppScreen

/**
 * If omitted, the bonus is GameBonus.defaultBonus() and checkAuth is true, the same defaults as
 * the other game screens.
 */
class LuckyWheelScreen(
    @JvmField val bonus: GameBonus = GameBonus.defaultBonus(),
    @JvmField val checkAuth: Boolean = true,
) : AppScreen() {
    override fun createFragment(factory: FragmentFactory): Fragment =
        LuckyWheelFragment.newInstance(bonus)

    override fun needAuth(): Boolean = checkAuth
}
