package statistic.stagetable

import coroutines.CoroutineDispatchers
import datasource.StageTableLocalDataSource
import datasource.StageTableRow
import kotlinx.coroutines.withContext
import network.ServiceGenerator
import requestparams.RequestParamsDataSource
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The statistic back end's rating tables of championship stages. */
interface StageTableApi {
    @GET("statisticGame/v1/stageTable")
    suspend fun getStageTable(
        @Query("stageId") stageId: Long,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
    ): StageTableResponse
}

data class StageTableResponse(val stageId: Long?, val rows: List<StageTableRowResponse>?)

data class StageTableRowResponse(
    val place: Int?, val teamId: Long?, val name: String?, val played: Int?, val wins: Int?, val losses: Int?, val points: Int?,
)

/**
 * Loads a stage's rating table on the io dispatcher with the user's request parameters, keeping the
 * back end's order and leaving out rows without a team name; the rows are saved in [localDataSource].
 */
class StageTableRepository(
    private val dispatchers: CoroutineDispatchers,
    private val serviceGenerator: ServiceGenerator,
    private val requestParams: RequestParamsDataSource,
    private val localDataSource: StageTableLocalDataSource,
) {
    suspend fun getStageTable(stageId: Long): List<StageTableRow> = withContext(dispatchers.io()) {
        val response = serviceGenerator.getService(StageTableApi::class).getStageTable(stageId, requestParams.getRequestParams())
        response.rows.orEmpty().mapIndexedNotNull { index, row ->
            val name = row.name?.takeIf { it.isNotBlank() } ?: return@mapIndexedNotNull null
            StageTableRow(row.place ?: index + 1, row.teamId?.toString().orEmpty(), name,
                row.played ?: 0, row.wins ?: 0, row.losses ?: 0, row.points ?: 0)
        }.also { localDataSource.put(stageId, it) }
    }
}
