package org.melvorix.west_gold.presentation.holder

import app.casino.screens.GameHolderFragment
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.melvorix.games_section.api.models.GameBonus

/** The west gold game screen: it holds the bonus it is opened with. */
class WestGoldHolderFragment : GameHolderFragment() {
    companion object {
        /** The game's screen, with [bonus]. */
        fun newInstance(bonus: GameBonus): WestGoldHolderFragment = WestGoldHolderFragment().withGame(bonus, OneXGamesType.GOLD_OF_WEST)
    }
}
