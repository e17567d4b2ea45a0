package org.melvorix.fruitcocktail.presentation.holder

import app.casino.screens.GameHolderFragment
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.melvorix.games_section.api.models.GameBonus

/** The fruit cocktail game screen: it holds the bonus it is opened with. */
class FruitCocktailFragment : GameHolderFragment() {
    companion object {
        /** The game's screen, with [bonus]. */
        fun newInstance(bonus: GameBonus): FruitCocktailFragment = FruitCocktailFragment().withGame(bonus, OneXGamesType.FRUIT_COCKTAIL)
    }
}
