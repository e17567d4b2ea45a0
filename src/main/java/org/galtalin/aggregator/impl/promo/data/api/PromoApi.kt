package org.galtalin.aggregator.impl.promo.data.api

import apiresult.ApiResult
import com.google.gson.annotations.SerializedName
import com.melvorix.onexcore.data.errors.ErrorsCode
import org.galtalin.aggregator.impl.core.data.api.GameResponse
import retrofit2.http.GET
import retrofit2.http.POST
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

    /** Sets the state of the account's bonus [id]; the answer is the account's bonuses after it. */
    @POST("Aggregator/Promo/SetStatus")
    suspend fun setStatus(
        @Header("Authorization") token: String, @Query("accountId") accountId: Long, @Query("id") id: Int, @Query("status") status: String,
    ): ApiResult<List<PromoGiftResponse>, ErrorsCode>

    /** A page of the games a bonus can be played on. */
    @GET("Aggregator/Promo/BonusGames")
    suspend fun getBonusGames(
        @Query("id") id: Int, @Query("test") test: Boolean, @Query("skip") skip: Int, @Query("limit") limit: Int,
    ): ApiResult<BonusPageResponse<GameResponse>, ErrorsCode>

    /** A page of the providers whose games a bonus can be played on. */
    @GET("Aggregator/Promo/BonusProducts")
    suspend fun getBonusProducts(
        @Query("id") id: Int, @Query("country") countryId: Int, @Query("skip") skip: Int, @Query("limit") limit: Int,
    ): ApiResult<BonusPageResponse<ProductResponse>, ErrorsCode>
}

/** A page of a bonus's items and how many there are. */
class BonusPageResponse<T>(@SerializedName("items") val items: List<T>?, @SerializedName("total") val total: Int)

/** A game provider as the back end sends it (its logo in a light and a dark version). */
class ProductResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("imageDark") val imageDark: String?,
)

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
