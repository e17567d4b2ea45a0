package valorantcomposition

import teamdetails.TeamDetailsPlayer

/** The players of both teams of a Valorant game, the first team's first. */
data class ValorantPlayersComposition(val firstTeam: List<TeamDetailsPlayer>, val secondTeam: List<TeamDetailsPlayer>) {
    companion object {
        /** No players known on either side. */
        fun empty() = ValorantPlayersComposition(emptyList(), emptyList())
    }
}
