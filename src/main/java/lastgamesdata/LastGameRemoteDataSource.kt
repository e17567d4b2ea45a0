package lastgamesdata

import network.ServiceGenerator
import org.melvorix.statistic.main.common.data.MainStatisticApi
import statistic.data.ShortGameResponse

/** Loads each team's last games before a game from the statistic back end's main statistic. */
class LastGameRemoteDataSource(private val serviceGenerator: ServiceGenerator) {
    suspend fun getLastGames(gameId: String, params: Map<String, Any>): LastGames =
        serviceGenerator.getService(MainStatisticApi::class).getMainStatistic(gameId, params)
            .let { LastGames(it.lastGames1.orEmpty(), it.lastGames2.orEmpty()) }
}

/** The first and the second team's finished games before a game, latest first. */
data class LastGames(val teamOne: List<ShortGameResponse>, val teamTwo: List<ShortGameResponse>)
