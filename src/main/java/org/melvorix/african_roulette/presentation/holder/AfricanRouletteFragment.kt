package org.melvorix.african_roulette.presentation.holder

import app.casino.screens.GameHolderFragment
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.melvorix.games_section.api.models.GameBonus

/** The african roulette game screen: it holds the bonus it is opened with. */
class AfricanRouletteFragment : GameHolderFragment() {
    companion object {
        /** The game's screen, with [bonus]. */
        fun newInstance(bonus: GameBonus): AfricanRouletteFragment = AfricanRouletteFragment().withGame(bonus, OneXGamesType.AFRICAN_ROULETTE)
    }
}
