package responses

import com.google.gson.annotations.SerializedName

/** A temporary token as the back end sends it: the action's guid and its token; null when left out. */
data class TemporaryTokenData(
    @SerializedName("guid") val guid: String?,
    @SerializedName("token") val token: String?,
)
