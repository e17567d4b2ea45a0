package passwordresponse

import com.google.gson.annotations.SerializedName
import responses.TemporaryTokenData

/**
 * The back end's answer to a checked code: the token of the next step when one is needed (null
 * when the action is done), the channels its code may come by and whether the change is complete.
 */
data class ChangePasswordResponse(
    @SerializedName("token") val token: TemporaryTokenData?,
    @SerializedName("availableTypes") val availableTypes: List<String>?,
    @SerializedName("message") val message: String?,
    @SerializedName("isComplete") val isComplete: Boolean? = null,
)
