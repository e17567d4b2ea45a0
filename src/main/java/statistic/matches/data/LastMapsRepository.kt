/*
 * Fetches a cyber game's maps on the io dispatcher and turns the nullable response into LastMaps.
 * Missing names become empty strings and missing numbers become 0. The series winner flag comes
 * from the back end, but each map's winner is worked out from that map's two scores.
 */
package statistic.matches.data

import coroutines.CoroutineDispatchers
import kotlinx.coroutines.withContext
import lastmatches.LastMatchesInfo
import matchstatistic.StatisticMapModel
import matchstatistic.StatisticMatchTeam
import matchstatistic.StatisticMatchesModel
import network.ServiceGenerator
import requestparams.RequestParamsDataSource
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The back end's maps of a cyber game. */
interface LastMapsApi {
    /**
     * The game id goes in as a query parameter, and the user's request parameters are merged in
     * through the QueryMap.
     */
    @GET("statisticGame/v1/lastMaps")
    suspend fun getLastMaps(
        @Query("gameId") gameId: Long,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
    ): LastMapsResponse
}

data class LastMapsResponse(
    val gameId: String?,
    val team1: LastMapsTeamResponse?,
    val team2: LastMapsTeamResponse?,
    val maps: List<LastMapResponse>?,
)

data class LastMapsTeamResponse(val name: String?, val winner: Boolean?, val score: Int?)

data class LastMapResponse(val mapName: String?, val score1: Int?, val score2: Int?)

/** A game's maps and whose last matches they are. */
data class LastMaps(val info: LastMatchesInfo, val matches: StatisticMatchesModel)

/** Loads games' maps on the io dispatcher with the user's request parameters; a map's winner is the side with more points. */
class LastMapsRepository(
    private val dispatchers: CoroutineDispatchers,
    private val serviceGenerator: ServiceGenerator,
    private val requestParams: RequestParamsDataSource,
) {
    suspend fun getLastMaps(gameId: Long): LastMaps = withContext(dispatchers.io()) {
        val response = serviceGenerator.getService(LastMapsApi::class).getLastMaps(gameId, requestParams.getRequestParams())
        // A team counts as the winner only when the back end sends true; null and false both give
        // false.
        fun team(team: LastMapsTeamResponse?) = StatisticMatchTeam(team?.name.orEmpty(), team?.winner == true, team?.score ?: 0)
        val maps = response.maps.orEmpty().map {
            val score1 = it.score1 ?: 0
            // For example, 13 to 11 marks team1 as the winner. A 5 to 5 draw marks neither, and so
            // do two null scores, which both become 0.
            val score2 = it.score2 ?: 0
            StatisticMapModel(it.mapName.orEmpty(),
                StatisticMatchTeam(response.team1?.name.orEmpty(), score1 > score2, score1),
                StatisticMatchTeam(response.team2?.name.orEmpty(), score2 > score1, score2))
        }
        // The series info takes the teams' overall scores, not sums of the map scores.
        LastMaps(
            LastMatchesInfo(response.gameId.orEmpty(), response.team1?.name.orEmpty(), response.team2?.name.orEmpty(),
                response.team1?.score ?: 0, response.team2?.score ?: 0),
            StatisticMatchesModel(team(response.team1), team(response.team2), maps),
        )
    }
}
