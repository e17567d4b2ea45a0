package org.melvorix.chests.presentation.holder

import app.casino.screens.GameHolderFragment
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.melvorix.games_section.api.models.GameBonus

/** The chests game screen, shared by several games: it holds the bonus and the game it is opened with. */
class ChestsHolderFragment : GameHolderFragment() {
    companion object {
        /** The screen of the game [gameType] (one of the games this screen plays), with [bonus]. */
        fun newInstance(bonus: GameBonus, gameType: OneXGamesType): ChestsHolderFragment = ChestsHolderFragment().withGame(bonus, gameType)
    }
}
