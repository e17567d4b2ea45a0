package shareappdatasources

import apiresult.ApiResult
import com.google.gson.annotations.SerializedName
import com.melvorix.onexcore.data.errors.ErrorsCode
import network.ServiceGenerator
import retrofit2.http.GET
import retrofit2.http.Query

/** The domain of the partner's site for a server, group and country, and the app's download address on it. */
data class DomainInfoResponse(
    @SerializedName("domain") val domain: String?,
    @SerializedName("appPath") val appPath: String?,
)

/** The back end's domain endpoint. */
interface ShareAppApi {
    @GET("/MobileOpen/DomainInfo")
    suspend fun getDomainInfo(
        @Query("serverId") serverId: Int,
        @Query("groupId") groupId: Int,
        @Query("countryId") countryId: Int,
    ): ApiResult<DomainInfoResponse, ErrorsCode>
}

/** Asks the back end for the domain info through the app's network code. */
class ShareAppRemoteDataSource(private val serviceGenerator: ServiceGenerator) {
    suspend fun getDomainInfo(serverId: Int, groupId: Int, countryId: Int) =
        serviceGenerator.getService(ShareAppApi::class).getDomainInfo(serverId, groupId, countryId)
}
