package changephone

import com.google.gson.annotations.SerializedName

/** Asks to bind or change the user's phone; [powToken] and [powAnswer] are the proof of work. */
data class ChangePhoneRequest(
    @SerializedName("phone") val phone: String,
    @SerializedName("countryId") val countryId: Int,
    @SerializedName("powToken") val powToken: String,
    @SerializedName("powAnswer") val powAnswer: String,
)
