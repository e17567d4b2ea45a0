package org.melvorix.swamp_land.presentation.holder

import app.casino.screens.GameHolderFragment
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.melvorix.games_section.api.models.GameBonus

/** The swamp land game screen: it holds the bonus it is opened with. */
class SwampLandHolderFragment : GameHolderFragment() {
    companion object {
        /** The game's screen, with [bonus]. */
        fun newInstance(bonus: GameBonus): SwampLandHolderFragment = SwampLandHolderFragment().withGame(bonus, OneXGamesType.SWAMP_LAND)
    }
}
