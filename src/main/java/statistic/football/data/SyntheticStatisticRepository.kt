package statistic.football.data

import com.melvorix.onexcore.BadDataResponseException
import com.melvorix.onexcore.GameType
import coroutines.CoroutineDispatchers
import gamedetails.GameDetailsModel
import gamedetails.PeriodModel
import gamedetails.PeriodsContainer
import kotlinx.coroutines.withContext
import network.ServiceGenerator
import requestparams.RequestParamsDataSource
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The back end's statistic of synthetic games. */
interface SyntheticStatisticApi {
    /** Game [gameId]'s teams, kind and the scores of its played periods. */
    @GET("cyberGame/v1/synthetic/statistic")
    suspend fun getStatistic(
        @Query("gameId") gameId: Long,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
    ): SyntheticStatisticResponse
}

data class SyntheticStatisticResponse(
    val sportId: Long?,
    val subSportId: Long?,
    val home: SyntheticTeamResponse?,
    val away: SyntheticTeamResponse?,
    val periods: List<SyntheticPeriodResponse>?,
)

data class SyntheticTeamResponse(val name: String?, val image: String?, val score: Int?)

data class SyntheticPeriodResponse(val value: String?, val homeScore: Int?, val awayScore: Int?)

/** A synthetic game's statistic: its kind, its details and each team's score so far. */
data class SyntheticStatistic(val gameType: GameType, val details: GameDetailsModel, val homeScore: Int?, val awayScore: Int?)

/**
 * Loads synthetic games' statistics on the io dispatcher with the user's request parameters; an
 * answer without both teams is bad data, periods without a value are left out.
 */
class SyntheticStatisticRepository(
    private val dispatchers: CoroutineDispatchers,
    private val serviceGenerator: ServiceGenerator,
    private val requestParams: RequestParamsDataSource,
) {
    suspend fun getStatistic(gameId: Long): SyntheticStatistic = withContext(dispatchers.io()) {
        val response = serviceGenerator.getService(SyntheticStatisticApi::class)
            .getStatistic(gameId, requestParams.getRequestParams())
        val home = response.home?.takeIf { !it.name.isNullOrBlank() } ?: throw BadDataResponseException()
        val away = response.away?.takeIf { !it.name.isNullOrBlank() } ?: throw BadDataResponseException()
        SyntheticStatistic(
            gameType = GameType.from(response.sportId ?: 0L, response.subSportId ?: 0L),
            details = GameDetailsModel(
                homeTeamName = home.name.orEmpty(),
                awayTeamName = away.name.orEmpty(),
                homeImages = listOfNotNull(home.image),
                awayImages = listOfNotNull(away.image),
                periodsContainer = PeriodsContainer(response.periods.orEmpty().mapNotNull { period ->
                    PeriodModel(
                        period.value ?: return@mapNotNull null,
                        (period.homeScore ?: 0).toString(),
                        (period.awayScore ?: 0).toString(),
                    )
                }),
            ),
            homeScore = home.score,
            awayScore = away.score,
        )
    }
}
