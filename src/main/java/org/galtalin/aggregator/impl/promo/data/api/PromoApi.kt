package org.galtalin.aggregator.impl.promo.data.api

import apiresult.ApiResult
import com.google.gson.annotations.SerializedName
import com.melvorix.onexcore.data.errors.ErrorsCode
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/** The back end's casino gifts of an account: bonuses, free spins and the active bonus. */
interface PromoApi {
    @GET("Aggregator/Promo/Bonuses")
    suspend fun getBonuses(
        @Header("Authorization") token: String, @Query("accountId") accountId: Long, @Query("group") groupId: Int, @Query("lng") lang: String,
    ): ApiResult<List<PromoGiftResponse>, ErrorsCode>

    @GET("Aggregator/Promo/FreeSpins")
    suspend fun getFreeSpins(
        @Header("Authorization") token: String, @Query("accountId") accountId: Long, @Query("onlyActive") onlyActive: Boolean,
        @Query("group") groupId: Int,
    ): ApiResult<List<PromoGiftResponse>, ErrorsCode>

    @GET("Aggregator/Promo/ActiveBonus")
    suspend fun getActiveBonus(
        @Header("Authorization") token: String, @Query("accountId") accountId: Long, @Query("group") groupId: Int, @Query("lng") lang: String,
    ): ApiResult<ActiveBonusResponse, ErrorsCode>
}

/** A gift as the back end sends it. */
class PromoGiftResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("amount") val amount: Double?,
    @SerializedName("status") val status: String?,
    @SerializedName("gamesCount") val gamesCount: Int?,
)

/** The active bonus, or none. */
class ActiveBonusResponse(@SerializedName("bonus") val bonus: PromoGiftResponse?)
