/*
 * Retrofit service that fetches heat map statistics; callers pass query parameters as a map, and
 * the Accept header defaults to the envelope media type.
 */
package statistic.heatmap

import service.ApiService
import heatmapdata.HeatMapResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.QueryMap
import responses.ResultWrapper

@ApiService
interface HeatMapApi {

    @GET("statisticGame/v2/HeatMap")
    suspend fun getHeatMapStatistics(
        @Header("Accept") acceptHeader: String = "application/vnd.xenvelop+json",
        @QueryMap paramsMap: Map<String, @JvmSuppressWildcards Any?>
    ): ResultWrapper<HeatMapResponse>
}
