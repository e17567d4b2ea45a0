package description

import headers.HeaderItem
import recycler.DiffableItem
import resources.ResourceManager
import strings.ErrorMessageKey
import tournamentmodel.TournamentRowItem

/** Adds a tournament's description under its title; nothing when it has none. */
object TournamentDescriptionItems {
    fun addDescriptionItems(items: MutableList<DiffableItem>, id: Long, resourceManager: ResourceManager, description: String) {
        if (description.isBlank()) return
        items.add(HeaderItem(resourceManager.getString(ErrorMessageKey.tournament_description)))
        items.add(TournamentRowItem("$id", description))
    }
}
