package registration

import com.google.gson.annotations.SerializedName

/** Asks to make this device the user's authenticator. */
data class RegisterRequest(
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("deviceName") val deviceName: String,
    @SerializedName("publicKey") val publicKey: String,
)

/** What a registration or unregistration started: its session and the phone the code goes to. */
data class SessionResponse(
    @SerializedName("sessionId") val sessionId: String?,
    @SerializedName("phone") val phone: String?,
)

/** The account's currency and whether operations can be approved by QR code. */
data class CheckResultResponse(
    @SerializedName("currency") val currency: String?,
    @SerializedName("currencySign") val currencySign: String?,
    @SerializedName("isQrApprove") val isQrApprove: Boolean?,
)

/** Asks for the code of a registration session by SMS. */
data class RegisterSendSmsRequest(
    @SerializedName("sessionId") val sessionId: String,
)

/** The sent code's id and how many seconds to wait before asking again. */
data class RegisterSendSmsResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("timer") val timer: Int?,
)

/** The code that finishes a registration session. */
data class RegisterVerifyRequest(
    @SerializedName("sessionId") val sessionId: String,
    @SerializedName("code") val code: String,
)

/** The code that finishes an unregistration session. */
data class UnregisterVerifyRequest(
    @SerializedName("sessionId") val sessionId: String,
    @SerializedName("code") val code: String,
)
