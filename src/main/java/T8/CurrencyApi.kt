package T8

import com.google.gson.annotations.SerializedName
import retrofit2.http.GET
import retrofit2.http.Query

/** The back end's currency dictionary. */
interface CurrencyApi {
    /** The currencies that a user of [countryId] may open an account in. */
    @GET("/Currency/v1/GetCutCurrencies")
    suspend fun getCutCurrencies(
        @Query("appId") appId: String,
        @Query("groupId") groupId: Int,
        @Query("ref") partner: Int,
        @Query("countryId") countryId: Int,
        @Query("lng") lang: String,
    ): CutCurrenciesResponse
}

/** The back end's answer: the currencies in [value]. */
data class CutCurrenciesResponse(@SerializedName("value") val value: List<CutCurrencyResponse>)

/** One currency as the back end sends it. */
data class CutCurrencyResponse(
    @SerializedName("id") val id: Long?,
    @SerializedName("code") val code: String?,
    @SerializedName("name") val name: String?,
)
