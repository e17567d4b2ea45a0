package org.melvorix.statistic.match_progress.match_progress_cricket.data

import coroutines.CoroutineDispatchers
import datasource.MatchProgressCricketLocalDataSource
import kotlinx.coroutines.withContext
import network.ServiceGenerator
import requestparams.RequestParamsDataSource
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The statistic back end's ball-by-ball progress of a cricket game. */
interface MatchProgressCricketApi {
    @GET("statisticGame/v1/cricket/matchProgress")
    suspend fun getMatchProgress(
        @Query("gameId") gameId: String,
        @Query("sportId") sportId: Long,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
    ): MatchProgressResponse
}

/** A game's innings so far, each with its batting team and its balls in order ("0"-"6" runs, "W" a wicket). */
data class MatchProgressResponse(val innings: List<InningResponse>?) {
    data class InningResponse(val team: String?, val balls: List<String>?)
}

/** An inning: its batting [team] and its overs; its runs and wickets are its overs' sums. */
data class CricketInning(val team: String, val overs: List<CricketOver>) {
    val runs: Int get() = overs.sumOf { it.runs }
    val wickets: Int get() = overs.sumOf { it.wickets }

    /** The overs bowled as cricket writes them: complete overs "." balls of the over under way. */
    val oversBowled: String get() = "${overs.count { it.balls.size == BALLS_PER_OVER }}.${overs.lastOrNull()?.balls?.size?.rem(BALLS_PER_OVER) ?: 0}"
}

/** Over [number]'s [balls]: a digit is the runs of the ball, "W" a wicket. */
data class CricketOver(val number: Int, val balls: List<String>) {
    val runs: Int get() = balls.sumOf { it.toIntOrNull() ?: 0 }
    val wickets: Int get() = balls.count { it == WICKET }
}

private const val BALLS_PER_OVER = 6
private const val WICKET = "W"

/** Loads a game's progress on the io dispatcher and keeps it in [localDataSource] for the screen's pages. */
class MatchProgressCricketRepository(
    private val serviceGenerator: ServiceGenerator,
    private val requestParams: RequestParamsDataSource,
    private val dispatchers: CoroutineDispatchers,
    private val localDataSource: MatchProgressCricketLocalDataSource,
) {
    /** Game [gameId]'s innings, its balls grouped six to an over; an inning without a team or balls is left out. */
    suspend fun load(gameId: String, sportId: Long): List<CricketInning> = withContext(dispatchers.io()) {
        val response = serviceGenerator.getService(MatchProgressCricketApi::class)
            .getMatchProgress(gameId, sportId, requestParams.getRequestParams())
        response.innings.orEmpty().mapNotNull { inning ->
            val balls = inning.balls?.takeIf { it.isNotEmpty() } ?: return@mapNotNull null
            CricketInning(inning.team ?: return@mapNotNull null,
                balls.chunked(BALLS_PER_OVER).mapIndexed { index, over -> CricketOver(index + 1, over) })
        }.also { localDataSource.put(gameId, it) }
    }
}
