package org.melvorix.pandoraslots.presentation.holder

import app.casino.screens.GameHolderFragment
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.melvorix.games_section.api.models.GameBonus
import org.melvorix.pandoraslots.presentation.views.PandoraSlotsDrawables

/** The pandora slots game screen: it holds the bonus it is opened with, and the reels' symbols and paytable. */
class PandoraSlotsHolderFragment : GameHolderFragment() {

    /** The reels' symbol pictures and the paytable. */
    val slotsDrawables: PandoraSlotsDrawables by lazy { PandoraSlotsDrawables(requireContext()) }

    /** What the reels' line [symbols] pays, times the bet. */
    fun linePayout(symbols: IntArray): Double = slotsDrawables.slotCombinations.coefficientOf(symbols.toList())

    companion object {
        /** The game's screen, with [bonus]. */
        fun newInstance(bonus: GameBonus): PandoraSlotsHolderFragment = PandoraSlotsHolderFragment().withGame(bonus, OneXGamesType.PANDORA_SLOTS)
    }
}
