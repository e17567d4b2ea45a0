package org.melvorix.lucky_wheel.presentation.holder

import app.casino.screens.GameHolderFragment
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.melvorix.games_section.api.models.GameBonus

/** The lucky wheel game screen: it holds the bonus it is opened with. */
class LuckyWheelFragment : GameHolderFragment() {
    companion object {
        /** The game's screen, with [bonus]. */
        fun newInstance(bonus: GameBonus): LuckyWheelFragment = LuckyWheelFragment().withGame(bonus, OneXGamesType.LUCKY_WHEEL)
    }
}
