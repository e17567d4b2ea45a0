package socialdto

import com.google.gson.annotations.SerializedName

/** A social network linked to the account, as the back end sends it. */
data class SocialResponse(
    @SerializedName("socialType") val socialType: Int?,
    @SerializedName("socialId") val socialId: String?,
)

/** Links a social network's login to the account. */
data class AddSocialRequest(@SerializedName("data") val data: Data) {
    data class Data(
        @SerializedName("socialType") val socialType: Int,
        @SerializedName("socialId") val socialId: String,
        @SerializedName("socialToken") val socialToken: String,
        @SerializedName("applicationKey") val applicationKey: String,
        @SerializedName("json") val json: String,
    )
}
