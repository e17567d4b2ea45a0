package org.melvorix.five_dice_poker.presentation.holder

import app.casino.screens.GameHolderFragment
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.melvorix.games_section.api.models.GameBonus

/** The five dice poker game screen: it holds the bonus it is opened with. */
class FiveDicePokerFragment : GameHolderFragment() {
    companion object {
        /** The game's screen, with [bonus]. */
        fun newInstance(bonus: GameBonus): FiveDicePokerFragment = FiveDicePokerFragment().withGame(bonus, OneXGamesType.FIVE_DICE_POKER)
    }
}
