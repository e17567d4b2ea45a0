package org.melvorix.cyber.game.core.presentation.graph.data

import coroutines.CoroutineDispatchers
import kotlinx.coroutines.withContext
import network.ServiceGenerator
import requestparams.RequestParamsDataSource
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The back end's graphs of a cyber game's course. */
interface CyberGraphApi {
    /** Game [gameId]'s graph [tabId] (net worth, experience, win rate): the red side's lead over the blue one by game time. */
    @GET("cyberGame/v1/graph")
    suspend fun getGraph(
        @Query("gameId") gameId: Long,
        @Query("tabId") tabId: Long,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
    ): CyberGraphResponse
}

data class CyberGraphResponse(val points: List<CyberGraphPointResponse>?)

data class CyberGraphPointResponse(val second: Long?, val value: Int?)

/** One point of a graph: the red side's lead [value] (negative: the blue side's) at [second] of the game. */
data class CyberGraphPoint(val second: Long, val value: Int)

/** Loads cyber games' graphs on the io dispatcher with the user's request parameters; points without a time or value are left out, the rest in time order. */
class CyberGraphRepository(
    private val dispatchers: CoroutineDispatchers,
    private val serviceGenerator: ServiceGenerator,
    private val requestParams: RequestParamsDataSource,
) {
    suspend fun getGraph(gameId: Long, tabId: Long): List<CyberGraphPoint> = withContext(dispatchers.io()) {
        serviceGenerator.getService(CyberGraphApi::class).getGraph(gameId, tabId, requestParams.getRequestParams())
            .points.orEmpty()
            .mapNotNull { CyberGraphPoint(it.second ?: return@mapNotNull null, it.value ?: return@mapNotNull null) }
            .sortedBy { it.second }
    }
}
