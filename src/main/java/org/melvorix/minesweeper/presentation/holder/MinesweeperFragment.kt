package org.melvorix.minesweeper.presentation.holder

import app.casino.screens.GameHolderFragment
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.melvorix.games_section.api.models.GameBonus

/** The minesweeper game screen: it holds the bonus it is opened with. */
class MinesweeperFragment : GameHolderFragment() {
    companion object {
        /** The game's screen, with [bonus]. */
        fun newInstance(bonus: GameBonus): MinesweeperFragment = MinesweeperFragment().withGame(bonus, OneXGamesType.MINESWEEPER)
    }
}
