package jackpotwins

import com.google.gson.annotations.SerializedName

/** The TV-Bet jackpot as the back end sends it: its amount in a currency and its latest wins. */
data class JackpotWinsResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("error") val error: String?,
    @SerializedName("value") val value: JackpotValue?,
) {
    data class JackpotValue(
        @SerializedName("amount") val amount: Double?,
        @SerializedName("currency") val currency: String?,
        @SerializedName("wins") val wins: List<JackpotWin>?,
    )

    data class JackpotWin(
        @SerializedName("date") val date: Long?,
        @SerializedName("amount") val amount: Double?,
    )
}
