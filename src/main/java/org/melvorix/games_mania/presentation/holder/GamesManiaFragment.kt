package org.melvorix.games_mania.presentation.holder

import app.casino.screens.GameHolderFragment
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.melvorix.games_section.api.models.GameBonus

/** The games mania game screen: it holds the bonus it is opened with. */
class GamesManiaFragment : GameHolderFragment() {
    companion object {
        /** The game's screen, with [bonus]. */
        fun newInstance(bonus: GameBonus): GamesManiaFragment = GamesManiaFragment().withGame(bonus, OneXGamesType.GAMES_MANIA)
    }
}
