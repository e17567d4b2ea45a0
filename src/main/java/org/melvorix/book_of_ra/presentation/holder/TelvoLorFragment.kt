package org.melvorix.book_of_ra.presentation.holder

import app.casino.screens.GameHolderFragment
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.melvorix.games_section.api.models.GameBonus

/** The telvo lor game screen: it holds the bonus it is opened with. */
class TelvoLorFragment : GameHolderFragment() {
    companion object {
        /** The game's screen, with [bonus]. */
        fun newInstance(bonus: GameBonus): TelvoLorFragment = TelvoLorFragment().withGame(bonus, OneXGamesType.BOOK_OF_RA)
    }
}
