/*
 * Fetches a country's toto tax status with one GET request. The Retrofit service is built on the
 * first call and reused after that. The parameters go out as query strings exactly as given. The
 * answer comes back wrapped in ApiResult with ErrorsCode, and TotoBetTaxMapper turns it into a
 * TaxStatus.
 */
package taxdatasource

import apiresult.ApiResult
import com.melvorix.onexcore.data.errors.ErrorsCode
import network.ServiceGenerator
import retrofit2.http.GET
import retrofit2.http.Query
import taxresponse.TotoBetTaxResponse

/** Reads a country's toto tax from the back end. */
class TotoBetTaxRemoteDataSource(private val serviceGenerator: ServiceGenerator) {
    /**
     * Kotlin's default lazy is synchronized, so the first caller builds the service once and later
     * callers get that same instance.
     */
    private val service by lazy { serviceGenerator.getService(TotoBetTaxService::class) }

    /**
     * Passes every argument through unchanged. Nothing here checks or maps the answer.
     */
    suspend fun getTaxStatus(appId: String, siteId: Int, language: String, groupId: Int, countryId: Int) =
        service.getTaxStatus(appId, siteId, language, groupId, countryId)
}

/** The back end's toto tax. */
interface TotoBetTaxService {
    /**
     * The path is relative to the base URL that ServiceGenerator configures.
     */
    @GET("Toto/TaxStatus")
    suspend fun getTaxStatus(
        @Query("appId") appId: String,
        @Query("siteId") siteId: Int,
        @Query("language") language: String,
        @Query("groupId") groupId: Int,
        @Query("countryId") countryId: Int,
    ): ApiResult<TotoBetTaxResponse, ErrorsCode>
}
