package org.melvorix.guess_which_hand.presenter.holder

import app.casino.screens.GameHolderFragment
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.melvorix.games_section.api.models.GameBonus

/** The guess which hand game screen: it holds the bonus it is opened with. */
class GuessWhichHandHolderFragment : GameHolderFragment() {
    companion object {
        /** The game's screen, with [bonus]. */
        fun newInstance(bonus: GameBonus): GuessWhichHandHolderFragment = GuessWhichHandHolderFragment().withGame(bonus, OneXGamesType.LEFT_RIGHT_HAND)
    }
}
