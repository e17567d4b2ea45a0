package org.melvorix.crystal.presentation.holder

import app.casino.screens.GameHolderFragment
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.melvorix.games_section.api.models.GameBonus

/** The crystal game screen: it holds the bonus it is opened with. */
class CrystalFragment : GameHolderFragment() {
    companion object {
        /** The game's screen, with [bonus]. */
        fun newInstance(bonus: GameBonus): CrystalFragment = CrystalFragment().withGame(bonus, OneXGamesType.CRYSTAL)
    }
}
