package apiresponse

import com.google.gson.annotations.SerializedName

/** The back end's answer to a social network linked: whether it was and which network. */
data class AddSocialResponse(
    @SerializedName("success") val success: Boolean?,
    @SerializedName("socialType") val socialType: Int?,
)
