package org.galtalin.limits_kenya.impl.data

import com.google.gson.annotations.SerializedName
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/** The back end's responsible-gaming limits of the signed-in user. */
interface LimitsKenyaApi {
    @GET("Limits/Kenya/List")
    suspend fun getLimits(@Header("Authorization") token: String): LimitsResponse<LimitsValue>

    @POST("Limits/Kenya/Set")
    suspend fun setLimit(@Header("Authorization") token: String, @Body request: SetLimitRequest): LimitsResponse<LimitsValue>

    @POST("Limits/Kenya/SelfExclude")
    suspend fun selfExclude(@Header("Authorization") token: String, @Body request: SelfExcludeRequest): LimitsResponse<LimitsValue>
}

/** The back end's answer: [value] when [success], else its [error]. */
data class LimitsResponse<T>(
    @SerializedName("success") val success: Boolean,
    @SerializedName("value") val value: T?,
    @SerializedName("error") val error: String?,
) {
    fun unwrap(): T = value?.takeIf { success } ?: throw LimitsException(error.orEmpty())
}

/** The user's limits, and until when (s since the epoch) they excluded themselves; 0: not excluded. */
data class LimitsValue(
    @SerializedName("limits") val limits: List<LimitResponse>?,
    @SerializedName("excludedUntil") val excludedUntil: Long?,
)

/** A limit of the group [group]: at most [limit] a day, [spent] of it used today; no [limit]: none set. */
data class LimitResponse(
    @SerializedName("group") val group: String,
    @SerializedName("limit") val limit: Double?,
    @SerializedName("spent") val spent: Double?,
)

data class SetLimitRequest(@SerializedName("group") val group: String, @SerializedName("limit") val limit: Double)

data class SelfExcludeRequest(@SerializedName("days") val days: Int)

/** A change of the limits that the back end refused, with its [message]. */
class LimitsException(message: String) : Exception(message)
