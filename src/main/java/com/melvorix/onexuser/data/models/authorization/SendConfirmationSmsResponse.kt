package com.melvorix.onexuser.data.models.authorization

import com.google.gson.annotations.SerializedName

/** The sent code's message id, the phone it went to and the seconds before another can be asked for. */
data class SendConfirmationSmsResponse(
    @SerializedName("messageId") val messageId: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("timer") val timer: Int?,
)
