package org.melvorix.pandoraslots.presentation.holder

import app.casino.screens.GameHolderFragment
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.melvorix.games_section.api.models.GameBonus

/** The pandora slots game screen: it holds the bonus it is opened with. */
class PandoraSlotsHolderFragment : GameHolderFragment() {
    companion object {
        /** The game's screen, with [bonus]. */
        fun newInstance(bonus: GameBonus): PandoraSlotsHolderFragment = PandoraSlotsHolderFragment().withGame(bonus, OneXGamesType.PANDORA_SLOTS)
    }
}
