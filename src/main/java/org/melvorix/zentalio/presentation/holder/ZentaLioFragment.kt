package org.melvorix.zentalio.presentation.holder

import app.casino.screens.GameHolderFragment
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.melvorix.games_section.api.models.GameBonus

/** The zenta lio game screen: it holds the bonus it is opened with. */
class ZentaLioFragment : GameHolderFragment() {
    companion object {
        /** The game's screen, with [bonus]. */
        fun newInstance(bonus: GameBonus): ZentaLioFragment = ZentaLioFragment().withGame(bonus, OneXGamesType.SEA_BATTLE)
    }
}
