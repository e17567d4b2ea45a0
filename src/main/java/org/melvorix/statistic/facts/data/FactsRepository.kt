package org.melvorix.statistic.facts.data

import com.google.gson.annotations.SerializedName
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.withContext
import network.ServiceGenerator
import requestparams.RequestParamsDataSource
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The statistic back end's facts about a game. */
interface FactsApi {
    /** Game [gameId]'s facts (its teams' form and meetings) within sport [sportId]. */
    @GET("statisticGame/v1/facts")
    suspend fun getFacts(
        @Query("gameId") gameId: String,
        @Query("sportId") sportId: Long,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
    ): List<FactResponse>
}

/** One fact: its title and text. */
data class FactResponse(@SerializedName("title") val title: String?, @SerializedName("text") val text: String?)

/** Loads games' facts on the io dispatcher with the user's request parameters; facts without a text are left out. */
class FactsRepository(
    private val dispatchers: CoroutineDispatchers,
    private val serviceGenerator: ServiceGenerator,
    private val requestParams: RequestParamsDataSource,
) {
    suspend fun getFacts(gameId: String, sportId: Long): List<FactResponse> = withContext(dispatchers.io()) {
        serviceGenerator.getService(FactsApi::class).getFacts(gameId, sportId, requestParams.getRequestParams())
            .filter { !it.text.isNullOrBlank() }
    }
}
