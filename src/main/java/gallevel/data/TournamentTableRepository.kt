package gallevel.data

import coroutines.CoroutineDispatchers
import com.melvorix.onexcore.BadDataResponseException
import kotlinx.coroutines.withContext
import network.ServiceGenerator
import requestparams.RequestParamsDataSource
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The statistic back end's tournament tables. */
interface TournamentTableApi {
    /** The table of championship [champId]'s stage [stageId] (the first stage when null), with the list of its stages. */
    @GET("statisticGame/v1/tournamentTable")
    suspend fun getTable(
        @Query("champId") champId: Long,
        @Query("stageId") stageId: Long?,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
    ): TournamentTableResponse
}

data class TournamentTableResponse(val stages: List<StageResponse>?, val stageId: Long?, val teams: List<TeamRowResponse>?)

data class StageResponse(val id: Long?, val title: String?)

data class TeamRowResponse(
    val teamId: Long?,
    val name: String?,
    val image: String?,
    val played: Int?,
    val wins: Int?,
    val losses: Int?,
    val points: Int?,
)

/** A championship's table: its stages, the stage shown and that stage's teams in rank order. */
data class TournamentTableModel(val stages: List<TournamentStage>, val stageId: Long, val teams: List<TournamentTeamRow>)

data class TournamentStage(val id: Long, val title: String)

data class TournamentTeamRow(val name: String, val image: String, val played: Int, val wins: Int, val losses: Int, val points: Int)

/**
 * Loads tournament tables on the io dispatcher with the user's request parameters. Rows without a
 * team name are left out, keeping the back end's rank order; an answer without its rows is bad data.
 */
class TournamentTableRepository(
    private val dispatchers: CoroutineDispatchers,
    private val serviceGenerator: ServiceGenerator,
    private val requestParams: RequestParamsDataSource,
) {
    suspend fun getTable(champId: Long, stageId: Long?): TournamentTableModel = withContext(dispatchers.io()) {
        val response = serviceGenerator.getService(TournamentTableApi::class)
            .getTable(champId, stageId, requestParams.getRequestParams())
        val teams = response.teams ?: throw BadDataResponseException()
        TournamentTableModel(
            stages = response.stages.orEmpty().mapNotNull { stage ->
                TournamentStage(stage.id ?: return@mapNotNull null, stage.title.orEmpty())
            },
            stageId = response.stageId ?: stageId ?: 0L,
            teams = teams.mapNotNull { row ->
                val name = row.name?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                TournamentTeamRow(name, row.image.orEmpty(), row.played ?: 0, row.wins ?: 0, row.losses ?: 0, row.points ?: 0)
            },
        )
    }
}
