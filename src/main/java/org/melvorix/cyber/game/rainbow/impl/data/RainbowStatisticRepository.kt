/*
 * Fetches the round statistic of a game and turns the nullable response into a
 * RainbowMapStatistic. The call runs on the io dispatcher with the user's request parameters. Each
 * missing part gets a default: a missing team becomes an attacking side with no players and no
 * counts, a missing draw count becomes 0, and missing items or rows become empty lists.
 */
package org.melvorix.cyber.game.rainbow.impl.data

import coroutines.CoroutineDispatchers
import kotlinx.coroutines.withContext
import network.ServiceGenerator
import org.melvorix.cyber.game.rainbow.impl.domain.model.statistic.main.RainbowGameStatisticMainStatRoleModel
import rainbow.rows.model.StatItem
import rainbow.rows.model.StatRow
import rainbow.statistic.model.MainGameStatisticModel
import rainbow.statistic.model.RainbowCompletedState
import rainbow.statistic.model.RainbowStatisticModel
import rainbow.statistic.model.TeamStatistic
import requestparams.RequestParamsDataSource
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The back end's round statistic of a Rainbow Six game's map. */
interface RainbowStatisticApi {
    /**
     * Sends the game's id along with every entry of the request parameters as query parameters.
     */
    @GET("cyberGame/v1/rainbow/rounds")
    suspend fun getRounds(
        @Query("gameId") gameId: Long,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
    ): RainbowRoundsResponse
}

/**
 * Every field is nullable; getStatistic replaces each null with a default.
 */
data class RainbowRoundsResponse(
    val firstStat: RainbowTeamResponse?,
    val secondStat: RainbowTeamResponse?,
    val banPickDrawCount: Int?,
    val items: List<StatItem>?,
    val rows: List<StatRow>?,
)

data class RainbowTeamResponse(
    val role: String?,
    val playerNames: List<String>?,
    val primaryCounts: Map<Int, Int>?,
    val secondaryCounts: Map<Int, Int>?,
)

/** A map's round statistic with its settled state and its summary items and rows. */
data class RainbowMapStatistic(
    val statistic: RainbowStatisticModel,
    val completedState: RainbowCompletedState,
    val items: List<StatItem>,
    val rows: List<StatRow>,
)

/** Loads Rainbow Six maps' round statistics on the io dispatcher with the user's request parameters. */
class RainbowStatisticRepository(
    private val dispatchers: CoroutineDispatchers,
    private val serviceGenerator: ServiceGenerator,
    private val requestParams: RequestParamsDataSource,
) {
    /**
     * Failures of the network call are not caught here and reach the caller.
     */
    suspend fun getStatistic(gameId: Long): RainbowMapStatistic = withContext(dispatchers.io()) {
        val response = serviceGenerator.getService(RainbowStatisticApi::class).getRounds(gameId, requestParams.getRequestParams())
        // The first team's response becomes the first team of the main statistic, and the second
        // becomes the second.
        RainbowMapStatistic(
            statistic = RainbowStatisticModel(RainbowStatisticModel.Statistics(
                MainGameStatisticModel(response.firstStat.toModel(), response.secondStat.toModel()),
            )),
            completedState = RainbowCompletedState(response.banPickDrawCount ?: 0),
            items = response.items.orEmpty(),
            rows = response.rows.orEmpty(),
        )
    }

    /**
     * An extension on a nullable response, so a missing team still yields a statistic. Only the
     * exact role "defend" gives DEFEND; any other text, or null, gives ATTACK. The counts are
     * sorted by key, e.g. {3=1, 1=5} becomes {1=5, 3=1}.
     */
    private fun RainbowTeamResponse?.toModel() = TeamStatistic(
        role = if (this?.role == "defend") RainbowGameStatisticMainStatRoleModel.DEFEND else RainbowGameStatisticMainStatRoleModel.ATTACK,
        playerNames = this?.playerNames.orEmpty(),
        primaryCounts = this?.primaryCounts.orEmpty().toSortedMap(),
        secondaryCounts = this?.secondaryCounts.orEmpty().toSortedMap(),
    )
}
