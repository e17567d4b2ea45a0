package zipapi

import apiresponse.ResultWrapper
import retrofit2.http.GET
import retrofit2.http.Query

/** The back end's list of the games that offer a market group in a country. */
interface ZipService {
    @GET("Zip/Data")
    suspend fun getZipData(
        @Query("refId") refId: Int,
        @Query("groupId") groupId: Int,
        @Query("countryId") countryId: Int,
    ): ResultWrapper<List<Long>>
}
