package bannerdatasources

import apiresponse.ResultWrapper
import network.ServiceGenerator
import retrofit2.http.GET
import retrofit2.http.Query

/** The back end's currency rates (what a banner's sums are shown in). */
interface CurrencyRateApi {
    @GET("Banners/CurrencyRate")
    suspend fun getCurrencyRate(@Query("from") fromIso: String, @Query("to") toIso: String): ResultWrapper<Double>
}

/** Reads a currency rate from the back end through the app's network code. */
class CurrencyRateRemoteDataSource(private val serviceGenerator: ServiceGenerator) {
    suspend fun getCurrencyRate(fromIso: String, toIso: String): Double =
        serviceGenerator.getService(CurrencyRateApi::class).getCurrencyRate(fromIso, toIso).data
}
