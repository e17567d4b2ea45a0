package rainbowsixcomposition

import teamdetails.TeamDetailsPlayer

/** The players of both teams of a Rainbow Six game, the first team's first. */
data class RainbowSixPlayersComposition(val firstTeam: List<TeamDetailsPlayer>, val secondTeam: List<TeamDetailsPlayer>) {
    companion object {
        /** No players known on either side. */
        fun empty() = RainbowSixPlayersComposition(emptyList(), emptyList())
    }
}
