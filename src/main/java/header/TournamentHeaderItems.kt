package header

import headers.HeaderItem
import recycler.DiffableItem
import resources.ResourceManager
import tournamentmodel.TournamentRowItem

/** Adds a tournament page's header: its title, then its place and dates. */
object TournamentHeaderItems {
    /** The tournament's [title] and its [subtitle] (place and dates). */
    data class Header(val title: String, val subtitle: String)

    fun addHeaderItems(items: MutableList<DiffableItem>, resourceManager: ResourceManager, header: Header, id: Long) {
        items.add(HeaderItem(header.title))
        if (header.subtitle.isNotBlank()) items.add(TournamentRowItem("$id", header.subtitle))
    }
}
