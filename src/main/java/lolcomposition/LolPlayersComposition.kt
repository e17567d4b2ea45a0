package lolcomposition

import teamdetails.TeamDetailsPlayer

/** The players of both teams of a League of Legends game, the first team's first. */
data class LolPlayersComposition(val firstTeam: List<TeamDetailsPlayer>, val secondTeam: List<TeamDetailsPlayer>) {
    companion object {
        /** No players known on either side. */
        fun empty() = LolPlayersComposition(emptyList(), emptyList())
    }
}
