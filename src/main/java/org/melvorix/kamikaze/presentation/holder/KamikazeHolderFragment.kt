package org.melvorix.kamikaze.presentation.holder

import app.casino.screens.GameHolderFragment
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.melvorix.games_section.api.models.GameBonus

/** The kamikaze game screen: it holds the bonus it is opened with. */
class KamikazeHolderFragment : GameHolderFragment() {
    companion object {
        /** The game's screen, with [bonus]. */
        fun newInstance(bonus: GameBonus): KamikazeHolderFragment = KamikazeHolderFragment().withGame(bonus, OneXGamesType.KAMIKAZE)
    }
}
