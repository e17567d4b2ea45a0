package org.melvorix.domino.presentation.holder

import app.casino.screens.GameHolderFragment
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.melvorix.games_section.api.models.GameBonus

/** The domino game screen: it holds the bonus it is opened with. */
class DominoFragment : GameHolderFragment() {
    companion object {
        /** The game's screen, with [bonus]. */
        fun newInstance(bonus: GameBonus): DominoFragment = DominoFragment().withGame(bonus, OneXGamesType.DOMINO)
    }
}
