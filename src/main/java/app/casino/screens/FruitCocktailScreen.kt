/*
 * Screen entry for Fruit Cocktail that turns its bonus into a FruitCocktailFragment and reports
 * through needAuth whether authentication is required.
 */
package app.casino.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import org.melvorix.fruitcocktail.presentation.holder.FruitCocktailFragment
import org.melvorix.games_section.api.models.GameBonus
import router.AppScreen

/**
 * Defaults are GameBonus.defaultBonus() and checkAuth = true. Pass false to report that no
 * authentication is needed.
 */
class FruitCocktailScreen(
    @JvmField val bonus: GameBonus = GameBonus.defaultBonus(),
    @JvmField val checkAuth: Boolean = true,
) : AppScreen() {
    override fun createFragment(factory: FragmentFactory): Fragment =
        FruitCocktailFragment.newInstance(bonus)

    override fun needAuth(): Boolean = checkAuth
}
