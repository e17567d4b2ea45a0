package bindemail

import com.google.gson.annotations.SerializedName

/** Asks to bind [email] to the user; [powToken] and [powAnswer] are the proof of work. */
data class BindEmailRequest(
    @SerializedName("powToken") val powToken: String,
    @SerializedName("powAnswer") val powAnswer: String,
    @SerializedName("email") val email: String,
)
