package request

import com.google.gson.annotations.SerializedName

/** The current password, encrypted at [time], with the proof of work. */
data class CurrentPasswordRequest(
    @SerializedName("time") val time: Long,
    @SerializedName("password") val password: String,
    @SerializedName("pow") val pow: String,
    @SerializedName("powSignature") val powSignature: String,
)

/** Confirms a password change with the device's temporary token ([deviceId], [deviceToken]). */
data class ChangePasswordRequest(
    @SerializedName("time") val time: Long,
    @SerializedName("newPassword") val newPassword: String,
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("deviceToken") val deviceToken: String,
    @SerializedName("userId") val userId: String,
)
