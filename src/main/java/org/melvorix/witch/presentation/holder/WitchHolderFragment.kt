package org.melvorix.witch.presentation.holder

import app.casino.screens.GameHolderFragment
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.melvorix.games_section.api.models.GameBonus

/** The witch game screen: it holds the bonus it is opened with. */
class WitchHolderFragment : GameHolderFragment() {
    companion object {
        /** The game's screen, with [bonus]. */
        fun newInstance(bonus: GameBonus): WitchHolderFragment = WitchHolderFragment().withGame(bonus, OneXGamesType.WITCH)
    }
}
