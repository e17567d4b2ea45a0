package org.melvorix.one_row_slots.presentation.holder

import app.casino.screens.GameHolderFragment
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.melvorix.games_section.api.models.GameBonus

/** The one row slots game screen, shared by several games: it holds the bonus and the game it is opened with. */
class OneRowSlotsHolderFragment : GameHolderFragment() {
    companion object {
        /** The screen of the game [gameType] (one of the games this screen plays), with [bonus]. */
        fun newInstance(bonus: GameBonus, gameType: OneXGamesType): OneRowSlotsHolderFragment = OneRowSlotsHolderFragment().withGame(bonus, gameType)
    }
}
