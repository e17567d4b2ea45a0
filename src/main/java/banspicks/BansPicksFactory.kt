/*
 * Builds the bans-and-picks row from both teams' info and player stats, reducing each team's
 * players to their hero names in list order.
 */
package banspicks

import collections.EventList
import collections.toEventList
import lolstatistic.TeamBansPicksInfo
import org.melvorix.cyber.game.core.domain.PlayerStat
import recycler.DiffableItem

/** Both teams' picked heroes, the red (DIRE) team's first; [isFinished] once the map is over. */
data class BansPicksItem(
    val teamHome: TeamBansPicksInfo,
    val teamAway: TeamBansPicksInfo,
    val picksHome: EventList<String>,
    val picksAway: EventList<String>,
    val isFinished: Boolean,
) : DiffableItem {
    /**
     * The key is the same for every instance, so rows of this type are matched to each other by
     * key alone.
     */
    override val key: Any get() = "BANS_PICKS"
}

object BansPicksFactory {
    fun create(teamHome: TeamBansPicksInfo, teamAway: TeamBansPicksInfo, playersHome: List<PlayerStat>, playersAway: List<PlayerStat>, isFinished: Boolean) =
        BansPicksItem(teamHome, teamAway, playersHome.map { it.heroName }.toEventList(), playersAway.map { it.heroName }.toEventList(), isFinished)
}
