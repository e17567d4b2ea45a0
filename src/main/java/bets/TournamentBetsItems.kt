package bets

import headers.HeaderItem
import recycler.DiffableItem
import resources.ResourceManager
import strings.ErrorMessageKey
import tournamentmodel.TournamentRowItem

/** Adds a tournament's bets (outright markets) under their title; nothing when it has none. */
object TournamentBetsItems {
    fun addBetsItems(items: MutableList<DiffableItem>, id: Long, resourceManager: ResourceManager, bets: List<String>) {
        if (bets.isEmpty()) return
        items.add(HeaderItem(resourceManager.getString(ErrorMessageKey.tournament_bets)))
        bets.forEachIndexed { index, bet -> items.add(TournamentRowItem("$id-$index", bet)) }
    }
}
