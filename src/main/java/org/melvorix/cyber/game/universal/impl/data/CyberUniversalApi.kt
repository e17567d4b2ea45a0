package org.melvorix.cyber.game.universal.impl.data

import apiresult.ApiResult
import com.google.gson.JsonObject
import com.melvorix.onexcore.data.errors.ErrorsCode
import retrofit2.http.GET
import retrofit2.http.Query

/** The betting back end's cyber game statistic: the whole answer, with the discipline's section. */
interface CyberUniversalApi {
    @GET("cyberGame/v1/universal/statistic")
    suspend fun getGameStatistic(
        @Query("gameId") gameId: Long,
        @Query("country") country: Int,
        @Query("gr") groupId: Int,
        @Query("lng") lng: String,
        @Query("partner") partner: Int,
    ): ApiResult<JsonObject, ErrorsCode>
}
