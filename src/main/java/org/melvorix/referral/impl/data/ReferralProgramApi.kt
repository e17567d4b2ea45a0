package org.melvorix.referral.impl.data

import com.google.gson.annotations.SerializedName
import retrofit2.http.GET
import retrofit2.http.Header

/** The back end's referral program of the signed-in user. */
interface ReferralProgramApi {
    @GET("ReferralProgram/v1/Mb/Info")
    suspend fun getInfo(@Header("Authorization") token: String): ReferralProgramResponse
}

/** The user's referral link and how many users came by it. */
data class ReferralProgramResponse(
    @SerializedName("link") val link: String?,
    @SerializedName("invitedCount") val invitedCount: Int?,
)
