package update

import appupdate.AppUpdateRepository
import com.google.gson.annotations.SerializedName
import network.ServiceGenerator
import requestparams.RequestParamsDataSource
import retrofit2.http.GET
import retrofit2.http.Query

/** Asks the update server for a build newer than [versionCode] for the user's country. */
class UpdateUseCase(
    private val serviceGenerator: ServiceGenerator,
    private val requestParams: RequestParamsDataSource,
    private val versionCode: () -> Int,
) {
    /** The newer build for [countryId], or null when the running one is the newest. */
    suspend operator fun invoke(countryId: Int): AppUpdateRepository.Update? =
        serviceGenerator.getService(UpdateApi::class)
            .check(requestParams.getAppId(), versionCode(), countryId, requestParams.getRefId())
            .takeIf { it.versionCode != null && it.versionCode > versionCode() }
            ?.let { AppUpdateRepository.Update(it.versionCode!!, it.url.orEmpty(), it.force == true) }

    /** The update server. */
    interface UpdateApi {
        @GET("/MobileOpen/AppUpdate")
        suspend fun check(
            @Query("appId") appId: String,
            @Query("version") versionCode: Int,
            @Query("countryId") countryId: Int,
            @Query("ref") refId: Int,
        ): UpdateResponse
    }

    /** The newest build the server has for the request; no version when there is none. */
    data class UpdateResponse(
        @SerializedName("versionCode") val versionCode: Int?,
        @SerializedName("url") val url: String?,
        @SerializedName("force") val force: Boolean?,
    )
}
