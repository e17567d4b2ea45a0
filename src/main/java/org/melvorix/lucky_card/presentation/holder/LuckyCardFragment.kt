package org.melvorix.lucky_card.presentation.holder

import app.casino.screens.GameHolderFragment
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.melvorix.games_section.api.models.GameBonus

/** The lucky card game screen: it holds the bonus it is opened with. */
class LuckyCardFragment : GameHolderFragment() {
    companion object {
        /** The game's screen, with [bonus]. */
        fun newInstance(bonus: GameBonus): LuckyCardFragment = LuckyCardFragment().withGame(bonus, OneXGamesType.LUCKY_CARD)
    }
}
