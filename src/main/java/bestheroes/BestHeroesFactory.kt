package bestheroes

import collections.EventList
import collections.toEventList
import org.melvorix.cyber.game.core.domain.PlayerStat
import recycler.DiffableItem

/** The best heroes of the game: the role filter and the heroes by the picked sort. */
data class BestHeroesItem(val roles: EventList<String>, val selectedRole: String, val heroes: EventList<PlayerStat>) : DiffableItem {
    override val key: Any get() = "BEST_HEROES"
}

object BestHeroesFactory {
    /** Sort 0 by kills, 1 by fewest deaths, else by assists; nothing when no hero is known. */
    fun addBestHeroes(items: MutableList<DiffableItem>, heroes: List<PlayerStat>, selectedRole: String, roles: List<String>, selectedSort: Int) {
        val shown = heroes
        if (shown.isEmpty()) return
        val sorted = when (selectedSort) {
            0 -> shown.sortedByDescending { it.kills }
            1 -> shown.sortedBy { it.deaths }
            else -> shown.sortedByDescending { it.assists }
        }
        items.add(BestHeroesItem(roles.toEventList(), selectedRole, sorted.toEventList()))
    }
}
