package statistic.heatmap

import coroutines.CoroutineDispatchers
import kotlinx.coroutines.withContext
import network.ServiceGenerator
import requestparams.RequestParamsDataSource

/** Loads a team's heat map in a game from the statistic back end: its actions counted a cell of the pitch's grid. */
class HeatMapRepository(
    private val dispatchers: CoroutineDispatchers,
    private val serviceGenerator: ServiceGenerator,
    private val requestParams: RequestParamsDataSource,
) {
    /** Team [teamId]'s heat map in game [gameId]: row by row, a count a cell (0 where it had no action). */
    suspend fun getHeatMap(gameId: String, teamId: String): List<List<Int>> = withContext(dispatchers.io()) {
        val heatMap = serviceGenerator.getService(HeatMapApi::class)
            .getHeatMapStatistics(paramsMap = requestParams.getRequestParams() + mapOf("gameId" to gameId, "teamId" to teamId))
            .extractValue()
        val zones = heatMap.zones.orEmpty()
        (0 until (heatMap.rows ?: 0)).map { y ->
            (0 until (heatMap.columns ?: 0)).map { x -> zones.filter { it.x == x && it.y == y }.sumOf { it.count ?: 0 } }
        }
    }
}
