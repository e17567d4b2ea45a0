package org.melvorix.more_less.presentation.holder

import app.casino.screens.GameHolderFragment
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.melvorix.games_section.api.models.GameBonus

/** The more less game screen: it holds the bonus it is opened with. */
class MoreLessFragment : GameHolderFragment() {
    companion object {
        /** The game's screen, with [bonus]. */
        fun newInstance(bonus: GameBonus): MoreLessFragment = MoreLessFragment().withGame(bonus, OneXGamesType.MORE_LESS)
    }
}
