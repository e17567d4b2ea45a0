package org.melvorix.dragons_gold.presentation.holder

import app.casino.screens.GameHolderFragment
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.melvorix.games_section.api.models.GameBonus

/** The dragons gold game screen: it holds the bonus it is opened with. */
class DragonsGoldFragment : GameHolderFragment() {
    companion object {
        /** The game's screen, with [bonus]. */
        fun newInstance(bonus: GameBonus): DragonsGoldFragment = DragonsGoldFragment().withGame(bonus, OneXGamesType.DRAGON_GOLD)
    }
}
