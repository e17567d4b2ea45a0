package org.melvorix.solitaire.presentation.holder

import app.casino.screens.GameHolderFragment
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.melvorix.games_section.api.models.GameBonus

/** The solitaire game screen: it holds the bonus it is opened with. */
class SolitaireFragment : GameHolderFragment() {
    companion object {
        /** The game's screen, with [bonus]. */
        fun newInstance(bonus: GameBonus): SolitaireFragment = SolitaireFragment().withGame(bonus, OneXGamesType.SOLITAIRE)
    }
}
