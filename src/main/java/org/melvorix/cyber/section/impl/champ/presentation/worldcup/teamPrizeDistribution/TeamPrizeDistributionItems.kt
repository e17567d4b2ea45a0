/*
 * Appends a tournament's prizes to a shared item list: a header, numbered rows and, past three
 * places, a toggle row.
 */
package org.melvorix.cyber.section.impl.champ.presentation.worldcup.teamPrizeDistribution

import headers.HeaderItem
import recycler.DiffableItem
import resources.ResourceManager
import strings.ErrorMessageKey
import tournamentmodel.TournamentRowItem

/** Adds a tournament's prizes by place: the first [COLLAPSED_PLACES] while collapsed, then a row that opens or closes the rest. */
object TeamPrizeDistributionItems {
    private const val COLLAPSED_PLACES = 3

    fun addPrizeDistributionItems(
        items: MutableList<DiffableItem>,
        id: Long,
        resourceManager: ResourceManager,
        prizeDistribution: List<String>,
        collapsed: Boolean,
    ) {
        // No prizes adds nothing, not even the header.
        if (prizeDistribution.isEmpty()) return
        items.add(HeaderItem(resourceManager.getString(ErrorMessageKey.tournament_prize_distribution)))
        val shown = if (collapsed) prizeDistribution.take(COLLAPSED_PLACES) else prizeDistribution
        // Places count from 1 and keys are id-index. Five prizes collapsed give rows 1 to 3 plus a
        // show-all toggle; expanded, five rows plus a hide toggle.
        shown.forEachIndexed { index, prize -> items.add(TournamentRowItem("$id-$index", "${index + 1}. $prize")) }
        if (prizeDistribution.size > COLLAPSED_PLACES) {
            val toggle = if (collapsed) ErrorMessageKey.tournament_show_all else ErrorMessageKey.tournament_hide
            items.add(TournamentRowItem("$id-toggle", resourceManager.getString(toggle), TournamentRowItem.Action.TogglePrizes))
        }
    }
}
