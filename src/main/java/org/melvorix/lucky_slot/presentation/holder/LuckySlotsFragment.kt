package org.melvorix.lucky_slot.presentation.holder

import app.casino.screens.GameHolderFragment
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.melvorix.games_section.api.models.GameBonus

/** The lucky slots game screen: it holds the bonus it is opened with. */
class LuckySlotsFragment : GameHolderFragment() {
    companion object {
        /** The game's screen, with [bonus]. */
        fun newInstance(bonus: GameBonus): LuckySlotsFragment = LuckySlotsFragment().withGame(bonus, OneXGamesType.LUCKY_SLOT)
    }
}
