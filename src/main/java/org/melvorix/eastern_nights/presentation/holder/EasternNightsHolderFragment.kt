package org.melvorix.eastern_nights.presentation.holder

import app.casino.screens.GameHolderFragment
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.melvorix.games_section.api.models.GameBonus

/** The eastern nights game screen: it holds the bonus it is opened with. */
class EasternNightsHolderFragment : GameHolderFragment() {
    companion object {
        /** The game's screen, with [bonus]. */
        fun newInstance(bonus: GameBonus): EasternNightsHolderFragment = EasternNightsHolderFragment().withGame(bonus, OneXGamesType.EASTEN_NIGHT)
    }
}
