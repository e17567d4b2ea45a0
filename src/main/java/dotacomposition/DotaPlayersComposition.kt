package dotacomposition

import teamdetails.TeamDetailsPlayer

/** The players of both teams of a Dota 2 game, the first team's first. */
data class DotaPlayersComposition(val firstTeam: List<TeamDetailsPlayer>, val secondTeam: List<TeamDetailsPlayer>) {
    companion object {
        /** No players known on either side. */
        fun empty() = DotaPlayersComposition(emptyList(), emptyList())
    }
}
