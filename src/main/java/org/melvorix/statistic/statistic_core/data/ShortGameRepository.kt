package org.melvorix.statistic.statistic_core.data

import coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import network.ServiceGenerator
import org.melvorix.statistic.statistic_core.data.datasource.StatisticHeaderLocalDataSource
import org.melvorix.feed.popular.data.PopularFeedApi
import org.melvorix.statistic.domain.model.shortgame.ShortGameSource
import org.melvorix.statistic.statistic_core.domain.models.SportDetails
import org.melvorix.statistic.statistic_core.domain.models.StatisticDictionariesTypeModel
import org.melvorix.statistic.statistic_core.domain.models.StatisticDictionaryItem
import org.melvorix.statistic.statistic_core.domain.models.StatisticSportModel
import requestparams.RequestParamsDataSource
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import statistic.data.ShortGameResponse
import statistic.domain.game.ShortGameModel
import statistic.mapper.toShortGame

/** The statistic back end's games and dictionaries. */
interface ShortGameApi {
    /** Game [gameId] as the header shows it. */
    @GET("statisticGame/v1/shortGame")
    suspend fun getShortGame(@Query("gameId") gameId: String, @QueryMap params: Map<String, @JvmSuppressWildcards Any>): ShortGameResponse

    /** The entries of dictionary [type]. */
    @GET("statisticGame/v1/dictionary")
    suspend fun getDictionary(@Query("type") type: String, @QueryMap params: Map<String, @JvmSuppressWildcards Any>): List<StatisticDictionaryItem>
}

/**
 * Short games kept on the device (the header's local data source) once loaded (read as a stream, each game's latest), the statistic
 * dictionaries (each loaded once) and the feed's sports.
 */
class ShortGameRepository(
    private val dispatchers: CoroutineDispatchers,
    private val serviceGenerator: ServiceGenerator,
    private val requestParams: RequestParamsDataSource,
    private val games: StatisticHeaderLocalDataSource = StatisticHeaderLocalDataSource(),
) {
    private val dictionaries = MutableStateFlow<Map<StatisticDictionariesTypeModel, List<StatisticDictionaryItem>>>(emptyMap())

    private val api get() = serviceGenerator.getService(ShortGameApi::class)

    /** Game [gameId] each time it changes, once it has been loaded. */
    fun shortGame(gameId: String): Flow<ShortGameModel> = games.game(gameId)

    /** Loads game [gameId] from the back end and keeps it, marked as fresh, with its sub status. */
    suspend fun updateShortGame(gameId: String) {
        val response = withContext(dispatchers.io()) { api.getShortGame(gameId, requestParams.getRequestParams()) }
        val game = response.toShortGame().copy(source = ShortGameSource.NETWORK, subStatusId = response.subStatusId ?: -1)
        games.put(gameId, game)
    }

    /** Dictionary [type], from the device once loaded. */
    suspend fun dictionary(type: StatisticDictionariesTypeModel): List<StatisticDictionaryItem> =
        dictionaries.value[type] ?: withContext(dispatchers.io()) { api.getDictionary(type.type, requestParams.getRequestParams()) }
            .also { items -> dictionaries.update { it + (type to items) } }

    /** Sport [sportId] of the feed's sports; one that the feed doesn't list has no name. */
    suspend fun sport(sportId: Long): StatisticSportModel = withContext(dispatchers.io()) {
        val name = serviceGenerator.getService(PopularFeedApi::class).getSports(requestParams.getRequestParams())
            .sports.orEmpty().firstOrNull { it.id == sportId }?.name
        StatisticSportModel(sportId, SportDetails(name.orEmpty()))
    }
}
