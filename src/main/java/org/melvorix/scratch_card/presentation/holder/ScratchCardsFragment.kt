package org.melvorix.scratch_card.presentation.holder

import app.casino.screens.GameHolderFragment
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.melvorix.games_section.api.models.GameBonus

/** The scratch cards game screen: it holds the bonus it is opened with. */
class ScratchCardsFragment : GameHolderFragment() {
    companion object {
        /** The game's screen, with [bonus]. */
        fun newInstance(bonus: GameBonus): ScratchCardsFragment = ScratchCardsFragment().withGame(bonus, OneXGamesType.SCRATCH_CARD)
    }
}
