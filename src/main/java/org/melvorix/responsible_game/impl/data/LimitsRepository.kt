/*
 * Sends a limit to the back end with the user's token from the token refresher, and maps the reply
 * into limit models.
 */
package org.melvorix.responsible_game.impl.data

import com.google.gson.annotations.SerializedName
import com.melvorix.onexuser.domain.managers.TokenRefresher
import network.ServiceGenerator
import org.melvorix.responsible_game.impl.domain.models.LimitModel
import org.melvorix.responsible_game.impl.domain.models.LimitTypeEnum
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import apiresult.ApiResult
import com.melvorix.onexcore.data.errors.ErrorsCode

/** The user's responsible-gaming limits on the back end. */
class LimitsRepository(
    private val serviceGenerator: ServiceGenerator,
    private val tokenRefresher: TokenRefresher,
) {
    /** Sets the limit of [type] to the period [limitId]; gives the limits in force afterwards. */
    suspend fun setLimit(limitId: Int, type: LimitTypeEnum): List<LimitModel> = tokenRefresher.withToken { token ->
        serviceGenerator.getService(LimitsApi::class).setLimit(token, SetLimitRequest(type.id, limitId))
            .extractValue().map { LimitModel(it.type, it.limitId, it.endsAt) }
    }

    /** The back end's limit endpoints. */
    interface LimitsApi {
        /**
         * Posts the request with the token as its Authorization header; the reply wraps either the
         * limits list or an error code.
         */
        @POST("/Account/v1/Limits/Set")
        suspend fun setLimit(
            @Header("Authorization") token: String,
            @Body request: SetLimitRequest,
        ): ApiResult<List<LimitResponse>, ErrorsCode>
    }

    /**
     * Gson writes the fields under the keys shown, so TIMEOUT with a seven-day period goes out as
     * type 1 and limitId 7.
     */
    data class SetLimitRequest(@SerializedName("type") val type: Int, @SerializedName("limitId") val limitId: Int)

    /**
     * Each entry of the reply becomes a LimitModel, field for field.
     */
    data class LimitResponse(
        @SerializedName("type") val type: Int,
        @SerializedName("limitId") val limitId: Int,
        @SerializedName("endsAt") val endsAt: Long,
    )
}
