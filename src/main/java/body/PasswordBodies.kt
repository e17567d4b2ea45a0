package body

import com.google.gson.annotations.SerializedName

/** Asks to change [Params.userId]'s password to the encrypted [Params.newPassword], encrypted at [Params.time]. */
data class ChangePasswordBody(@SerializedName("params") val params: Params) {
    data class Params(
        @SerializedName("newPassword") val newPassword: String,
        @SerializedName("time") val time: Long,
        @SerializedName("userId") val userId: Long,
    )
}

/** Asks whether the encrypted [Params.password] meets the rules. */
data class CheckPasswordBody(@SerializedName("params") val params: Params) {
    data class Params(
        @SerializedName("password") val password: String,
        @SerializedName("time") val time: Long,
    )
}

/** Sets a restored account's password, with the restore's confirmed [token]. */
data class SetNewPasswordBody(
    @SerializedName("token") val token: Token,
    @SerializedName("params") val params: Params,
) {
    data class Params(
        @SerializedName("newPassword") val newPassword: String,
        @SerializedName("time") val time: Long,
        @SerializedName("userId") val userId: Long,
    )

    data class Token(
        @SerializedName("deviceId") val deviceId: String,
        @SerializedName("deviceToken") val deviceToken: String,
    )
}
