package org.melvorix.cyber.game.core.data.sport

import coroutines.CoroutineDispatchers
import kotlinx.coroutines.withContext
import network.ServiceGenerator
import requestparams.RequestParamsDataSource
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import sportmodels.SportSimpleModel

/** The back end's cyber sports. */
interface CyberSportApi {
    /** The sport of discipline [subSportId] in sport [sportId], with its background. */
    @GET("cyberGame/v1/sport")
    suspend fun getSport(
        @Query("sportId") sportId: Long,
        @Query("subSportId") subSportId: Long,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
    ): CyberSportResponse
}

data class CyberSportResponse(val id: Long?, val name: String?, val background: String?)

/** Loads a cyber sport on the io dispatcher with the user's request parameters. */
class CyberSportRepository(
    private val dispatchers: CoroutineDispatchers,
    private val serviceGenerator: ServiceGenerator,
    private val requestParams: RequestParamsDataSource,
) {
    suspend fun getSport(sportId: Long, subSportId: Long): SportSimpleModel = withContext(dispatchers.io()) {
        val response = serviceGenerator.getService(CyberSportApi::class).getSport(sportId, subSportId, requestParams.getRequestParams())
        SportSimpleModel(SportSimpleModel.Sport(response.id ?: sportId, response.name.orEmpty(), response.background.orEmpty()))
    }
}
