/*
 * Retrofit definition of the banner endpoints, plus a thin source that forwards each call to it.
 * The source fetches the API object afresh from ServiceGenerator on every request. The actual and
 * test reads send the same request and differ only in the test query flag, matching the local
 * cache's split of test and actual lists.
 */
package bannerdatasources

import apiresponse.ResultWrapper
import bannerresponses.BannerResponse
import bannerresponses.BannerTypeResponse
import bannerresponses.BannerUrlResponse
import network.ServiceGenerator
import retrofit2.http.GET
import retrofit2.http.Query

/** The back end's banner service. */
interface BannersApi {
    /**
     * types goes out as one query string, exactly as the caller built it. The reply comes wrapped
     * in ResultWrapper, unlike getBannerUrl and getDynamicBanner, which return the body directly.
     */
    @GET("Banners/List")
    suspend fun getBanners(
        @Query("projectId") projectId: Int,
        @Query("types") types: String,
        @Query("lang") lang: String,
        @Query("domain") domain: String,
        @Query("countryId") countryId: Int,
        @Query("appId") appId: String,
        @Query("test") test: Boolean,
    ): ResultWrapper<List<BannerResponse>>

    @GET("Banners/Types")
    suspend fun getBannerTypes(@Query("domain") domain: String): ResultWrapper<List<BannerTypeResponse>>

    @GET("Banners/ById")
    suspend fun getBannerById(@Query("id") id: Int, @Query("domain") domain: String, @Query("countryId") countryId: Int): ResultWrapper<BannerResponse>

    @GET("Banners/Url")
    suspend fun getBannerUrl(@Query("projectId") projectId: Int): BannerUrlResponse

    @GET("Banners/Dynamic")
    suspend fun getDynamicBanner(
        @Query("projectId") projectId: Int,
        @Query("lang") lang: String,
        @Query("domain") domain: String,
        @Query("countryId") countryId: Int,
        @Query("groupId") groupId: Int,
    ): BannerResponse
}

/** Reads banners from the back end through the app's network code. */
class BannersRemoteDataSource(private val serviceGenerator: ServiceGenerator) {
    /**
     * A getter, not a stored field, so getService runs on every call and no API object is kept
     * between requests.
     */
    private val api: BannersApi get() = serviceGenerator.getService(BannersApi::class)

    suspend fun getActualBanners(projectId: Int, types: String, lang: String, domain: String, countryId: Int, appId: String) =
        api.getBanners(projectId, types, lang, domain, countryId, appId, test = false)

    suspend fun getTestBanners(projectId: Int, types: String, lang: String, domain: String, countryId: Int, appId: String) =
        api.getBanners(projectId, types, lang, domain, countryId, appId, test = true)

    suspend fun getBannerTypes(domain: String) = api.getBannerTypes(domain)

    suspend fun getBannerById(id: Int, domain: String, countryId: Int) = api.getBannerById(id, domain, countryId)

    /**
     * The reply is returned unwrapped, and its url field may be null.
     */
    suspend fun getBannerUrl(projectId: Int) = api.getBannerUrl(projectId)

    suspend fun getDynamicBanner(projectId: Int, lang: String, domain: String, countryId: Int, groupId: Int) =
        api.getDynamicBanner(projectId, lang, domain, countryId, groupId)
}
