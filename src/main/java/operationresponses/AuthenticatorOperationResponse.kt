package operationresponses

import com.google.gson.annotations.SerializedName

/** An operation waiting for the user's approval (or a notification of one), as the back end sends it. */
data class AuthenticatorOperationResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("uuid") val uuid: String?,
    @SerializedName("type") val type: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("osType") val osType: Int?,
    @SerializedName("screenLength") val screenLength: Int?,
    @SerializedName("created") val created: Long?,
    @SerializedName("expired") val expired: Long?,
    @SerializedName("endTime") val endTime: Long?,
    @SerializedName("encryptCode") val encryptCode: String?,
    @SerializedName("encryptKey") val encryptKey: String?,
    @SerializedName("iv") val iv: String?,
    @SerializedName("deviceName") val deviceName: String?,
    @SerializedName("deviceFullName") val deviceFullName: String?,
    @SerializedName("status") val status: Int?,
)
