/*
 * Declares one suspend fetch per discipline, each taking both team names. Only Lol and RainbowSix
 * also have Flow variants, and a separate query returns one team's players by sub-sport id.
 */
package repository

import dotacomposition.DotaPlayersComposition
import kotlinx.coroutines.flow.Flow
import lolcomposition.LolPlayersComposition
import rainbowsixcomposition.RainbowSixPlayersComposition
import teamdetails.TeamDetailsPlayer
import valorantcomposition.ValorantPlayersComposition

/** The players of cyber teams: both teams of a game by discipline, or one team's by sub-sport. */
interface CyberPlayerCompositionRepository {
    suspend fun getValorantPlayersComposition(firstTeamName: String, secondTeamName: String): ValorantPlayersComposition
    suspend fun getRainbowSixPlayersComposition(firstTeamName: String, secondTeamName: String): RainbowSixPlayersComposition
    suspend fun getLolPlayersComposition(firstTeamName: String, secondTeamName: String): LolPlayersComposition
    /**
     * The stream's element is nullable, unlike the suspend getter's result, so collectors must
     * handle null.
     */
    fun getLolPlayerCompositionStream(firstTeamName: String, secondTeamName: String): Flow<LolPlayersComposition?>
    fun getRainbowSixPlayerCompositionStream(firstTeamName: String, secondTeamName: String): Flow<RainbowSixPlayersComposition?>
    /**
     * Takes a single team name and a sub-sport id and returns a flat list rather than a
     * per-discipline composition.
     */
    suspend fun getTeamDetailsPlayers(subSportId: Long, teamName: String): List<TeamDetailsPlayer>
    suspend fun getDotaPlayersComposition(firstTeamName: String, secondTeamName: String): DotaPlayersComposition
}
