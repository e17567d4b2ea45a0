package org.melvorix.spin_and_win.presentation.holder

import app.casino.screens.GameHolderFragment
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.melvorix.games_section.api.models.GameBonus

/** The spin and win game screen: it holds the bonus it is opened with. */
class SpinAndWinFragment : GameHolderFragment() {
    companion object {
        /** The game's screen, with [bonus]. */
        fun newInstance(bonus: GameBonus): SpinAndWinFragment = SpinAndWinFragment().withGame(bonus, OneXGamesType.SPIN_AND_WIN)
    }
}
