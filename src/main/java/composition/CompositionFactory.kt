package composition

import collections.EventList
import collections.toEventList
import headers.HeaderItem
import lolcomposition.LolPlayersComposition
import org.example.client.R
import recycler.DiffableItem
import resources.ResourceManager
import teamdetails.TeamDetailsPlayer

/** The players of the team picked in the composition block (0 the first team, else the second). */
data class CompositionItem(val selectedTeam: Int, val players: EventList<TeamDetailsPlayer>) : DiffableItem {
    override val key: Any get() = "COMPOSITION"
}

object CompositionFactory {
    /** The header and the picked team's players; nothing when neither team has players. */
    fun addComposition(items: MutableList<DiffableItem>, composition: LolPlayersComposition, selectedComposition: Int, resourceManager: ResourceManager) {
        if (composition.firstTeam.isEmpty() && composition.secondTeam.isEmpty()) return
        val players = if (selectedComposition == 0) composition.firstTeam else composition.secondTeam
        items.add(HeaderItem(resourceManager.getString(R.string.composition)))
        items.add(CompositionItem(selectedComposition, players.toEventList()))
    }
}
