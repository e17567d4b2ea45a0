package org.melvorix.pharaohs_kingdom.presentation.holder

import app.casino.screens.GameHolderFragment
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.melvorix.games_section.api.models.GameBonus

/** The pharaohs kingdom game screen: it holds the bonus it is opened with. */
class PharaohsKingdomFragment : GameHolderFragment() {
    companion object {
        /** The game's screen, with [bonus]. */
        fun newInstance(bonus: GameBonus): PharaohsKingdomFragment = PharaohsKingdomFragment().withGame(bonus, OneXGamesType.PHARAOHS_KINGDOM)
    }
}
