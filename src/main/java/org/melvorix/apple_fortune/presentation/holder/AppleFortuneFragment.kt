package org.melvorix.apple_fortune.presentation.holder

import app.casino.screens.GameHolderFragment
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.melvorix.games_section.api.models.GameBonus

/** The apple fortune game screen: it holds the bonus it is opened with. */
class AppleFortuneFragment : GameHolderFragment() {
    companion object {
        /** The game's screen, with [bonus]. */
        fun newInstance(bonus: GameBonus): AppleFortuneFragment = AppleFortuneFragment().withGame(bonus, OneXGamesType.APPLE_FORTUNE)
    }
}
