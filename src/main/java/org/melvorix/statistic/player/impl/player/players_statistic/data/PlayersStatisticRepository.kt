package org.melvorix.statistic.player.impl.player.players_statistic.data

import coroutines.CoroutineDispatchers
import kotlinx.coroutines.withContext
import network.ServiceGenerator
import requestparams.RequestParamsDataSource
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The statistic back end's players of a game's team. */
interface PlayersStatisticApi {
    /** Team [teamId]'s players in game [gameId], ranked by column [sortBy]. */
    @GET("statisticGame/v1/players")
    suspend fun getPlayers(
        @Query("gameId") gameId: String,
        @Query("teamId") teamId: String,
        @Query("sortBy") sortBy: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
    ): PlayersStatisticResponse
}

data class PlayersStatisticResponse(val columns: List<String>?, val players: List<PlayerStatisticResponse>?)

data class PlayerStatisticResponse(val name: String?, val values: List<Int>?)

/** A team's players statistic: the columns' keys and a player a row, in the back end's order. */
data class PlayersStatistic(val columns: List<String>, val players: List<PlayerStatistic>)

/** A player's name and a value a column. */
data class PlayerStatistic(val name: String, val values: List<Int>)

/** Loads the players statistic on the io dispatcher with the user's request parameters. */
class PlayersStatisticRepository(
    private val dispatchers: CoroutineDispatchers,
    private val serviceGenerator: ServiceGenerator,
    private val requestParams: RequestParamsDataSource,
) {
    suspend fun getPlayers(gameId: String, teamId: String, sortBy: String): PlayersStatistic = withContext(dispatchers.io()) {
        val response = serviceGenerator.getService(PlayersStatisticApi::class)
            .getPlayers(gameId, teamId, sortBy, requestParams.getRequestParams())
        val columns = response.columns.orEmpty()
        PlayersStatistic(columns, response.players.orEmpty().map { player ->
            PlayerStatistic(player.name.orEmpty(), columns.indices.map { player.values?.getOrNull(it) ?: 0 })
        })
    }
}
