package org.melvorix.statistic.main.common.data

import com.google.gson.annotations.SerializedName
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.withContext
import network.ServiceGenerator
import requestparams.RequestParamsDataSource
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import statistic.data.ShortGameResponse
import statistic.data.TeamResponse

/** The statistic back end's main statistic of a game. */
interface MainStatisticApi {
    /** Game [gameId]'s blocks: its period scores, both teams' last and next games and their meetings. */
    @GET("statisticGame/v1/main")
    suspend fun getMainStatistic(@Query("gameId") gameId: String, @QueryMap params: Map<String, @JvmSuppressWildcards Any>): MainStatisticResponse
}

/** A game's main statistic: the blocks it has, in the back end's order, and their data. */
data class MainStatisticResponse(
    @SerializedName("sportId") val sportId: Long,
    @SerializedName("blocks") val blocks: List<String>?,
    @SerializedName("team1") val team1: TeamResponse,
    @SerializedName("team2") val team2: TeamResponse,
    @SerializedName("periods") val periods: List<PeriodResponse>?,
    @SerializedName("lastGames1") val lastGames1: List<ShortGameResponse>?,
    @SerializedName("lastGames2") val lastGames2: List<ShortGameResponse>?,
    @SerializedName("nextGames1") val nextGames1: List<ShortGameResponse>?,
    @SerializedName("nextGames2") val nextGames2: List<ShortGameResponse>?,
    @SerializedName("headToHead") val headToHead: List<ShortGameResponse>?,
)

/** One period of a game and each team's score in it. */
data class PeriodResponse(@SerializedName("title") val title: String, @SerializedName("score1") val score1: Int, @SerializedName("score2") val score2: Int)

/** Loads games' main statistic on the io dispatcher with the user's request parameters. */
class MainStatisticRepository(
    private val dispatchers: CoroutineDispatchers,
    private val serviceGenerator: ServiceGenerator,
    private val requestParams: RequestParamsDataSource,
) : statisticdata.StatisticRepository {
    override suspend fun getMainStatistic(gameId: String): MainStatisticResponse = withContext(dispatchers.io()) {
        serviceGenerator.getService(MainStatisticApi::class).getMainStatistic(gameId, requestParams.getRequestParams())
    }
}
