package org.melvorix.cyber.section.impl.mainchamp.core.presentation.tournament.topteam

import description.TeamItem
import headers.HeaderItem
import recycler.DiffableItem
import resources.ResourceManager
import strings.ErrorMessageKey

/** Adds a tournament's top teams under their title; nothing when it has none. */
object TopTeamItems {
    fun addTopTeamItems(items: MutableList<DiffableItem>, id: Long, resourceManager: ResourceManager, topTeams: List<TeamItem>) {
        if (topTeams.isEmpty()) return
        items.add(HeaderItem(resourceManager.getString(ErrorMessageKey.tournament_top_teams)))
        items.addAll(topTeams)
    }
}
