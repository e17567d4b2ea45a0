package statistic.tabs.header.data

import com.melvorix.onexcore.BadDataResponseException
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.withContext
import model.HeaderUiModel
import model.TeamUiModel
import network.ServiceGenerator
import requestparams.RequestParamsDataSource
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The statistic back end's game headers. */
interface StatisticHeaderApi {
    /** Game [gameId]'s two sides (team, image, doubles players' images) and their red cards. */
    @GET("statisticGame/v1/header")
    suspend fun getHeader(
        @Query("gameId") gameId: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
    ): StatisticHeaderResponse
}

data class StatisticHeaderResponse(val teams: List<HeaderTeamResponse>?)

data class HeaderTeamResponse(val name: String?, val image: String?, val playerImages: List<String>?, val redCards: Int?)

/** Loads game headers on the io dispatcher with the user's request parameters; an answer without two teams is bad data. */
class StatisticHeaderRepository(
    private val dispatchers: CoroutineDispatchers,
    private val serviceGenerator: ServiceGenerator,
    private val requestParams: RequestParamsDataSource,
) {
    suspend fun getHeader(gameId: String): HeaderUiModel = withContext(dispatchers.io()) {
        val teams = serviceGenerator.getService(StatisticHeaderApi::class).getHeader(gameId, requestParams.getRequestParams())
            .teams?.takeIf { it.size == 2 } ?: throw BadDataResponseException()
        fun TeamUiModel(team: HeaderTeamResponse) =
            TeamUiModel(team.name.orEmpty(), team.image.orEmpty(), team.playerImages.orEmpty())
        HeaderUiModel(TeamUiModel(teams[0]), TeamUiModel(teams[1]), teams[0].redCards ?: 0, teams[1].redCards ?: 0)
    }
}
