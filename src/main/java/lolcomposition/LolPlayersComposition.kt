package lolcomposition

import org.melvorix.cyber.game.core.domain.TeamCompareStats
import teamdetails.TeamDetailsPlayer

/** The players of both teams of a League of Legends game, the first team's first. */
data class LolPlayersComposition(
    val firstTeam: List<TeamDetailsPlayer>,
    val secondTeam: List<TeamDetailsPlayer>,
    private val firstTeamStats: TeamCompareStats = TeamCompareStats.defaultValue(),
    private val secondTeamStats: TeamCompareStats = TeamCompareStats.defaultValue(),
) {
    /** Each team's totals for the compare-teams block. */
    fun firstTeam(): TeamCompareStats = firstTeamStats
    fun secondTeam(): TeamCompareStats = secondTeamStats

    companion object {
        /** No players known on either side. */
        fun empty() = LolPlayersComposition(emptyList(), emptyList())
    }
}
