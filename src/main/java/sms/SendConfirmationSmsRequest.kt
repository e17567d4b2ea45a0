package sms

import com.google.gson.annotations.SerializedName

/** Asks for a confirmation code by SMS to the user's phone, for one kind of confirmation. */
data class SendConfirmationSmsRequest(
    @SerializedName("userId") val userId: Long,
    @SerializedName("type") val type: Int,
)
